// Stand-in for the customer-service contact channel (an outside chat service, not served here):
// contact() only logs the request, so the record-detail screen's VIP path runs.
package customer

import android.util.Log

object CustomerService {
    fun contact() {
        Log.i("CustomerService", "contact requested")
    }
}

/*
 * configure only checks its two preconditions. It throws IllegalStateException with the given
 * message when the helper is null or the activity is finishing.
 */
package ui

import android.app.Activity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * Sets up the one-key login page before LoginHelper asks for a token. Throws when precheck has not
 * created the auth helper, so LoginHelper falls back to code login.
 */
class AuthPageConfig(private val activity: Activity, private val helper: PhoneNumberAuthHelper?) {

    fun configure() {
        // Checked first, so a missing helper is reported even when the activity is also finishing.
        checkNotNull(helper) { "precheck has not run" }
        check(!activity.isFinishing) { "activity is finishing" }
    }
}

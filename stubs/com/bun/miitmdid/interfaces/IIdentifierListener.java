// Stand-in for the MSA OAID SDK, which is not served: only the members the app calls.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}

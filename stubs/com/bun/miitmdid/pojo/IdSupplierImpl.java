// Stand-in for the MSA OAID SDK, which is not served: the supplier of an unsupported device,
// which holds no OAID.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    @Override
    public String getOAID() {
        return "";
    }
}

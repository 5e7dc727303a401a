// Stand-in for the Alibaba number-auth SDK's TokenResultListener (not served): the JSON answers of
// PhoneNumberAuthHelper.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

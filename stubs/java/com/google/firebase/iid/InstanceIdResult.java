// Stand-in for Firebase's InstanceIdResult: carries this device's push token.
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String mToken;

    InstanceIdResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}

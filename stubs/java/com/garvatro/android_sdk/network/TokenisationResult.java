// Stand-in for the card-tokenisation SDK (com.garvatro.android_sdk): the outcome of one token
// request, handed to the SDK's internal listeners.
package com.garvatro.android_sdk.network;

import com.garvatro.android_sdk.CheckoutAPIClient;
import com.garvatro.android_sdk.Response.GooglePayTokenisationFail;
import com.garvatro.android_sdk.Response.GooglePayTokenisationResponse;

public final class TokenisationResult {
    public final GooglePayTokenisationResponse response;
    public final GooglePayTokenisationFail fail;

    public TokenisationResult(GooglePayTokenisationResponse response) {
        this.response = response;
        this.fail = null;
    }

    public TokenisationResult(GooglePayTokenisationFail fail) {
        this.response = null;
        this.fail = fail;
    }

    void deliverTo(CheckoutAPIClient.OnGooglePayTokenGenerated listener) {
        if (response != null) {
            listener.onTokenGenerated(response);
        } else {
            listener.onError(fail);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(response != null ? response : fail);
    }
}

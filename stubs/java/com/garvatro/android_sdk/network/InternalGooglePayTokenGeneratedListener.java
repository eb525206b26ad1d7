// Stand-in for the card-tokenisation SDK (com.garvatro.android_sdk): hands a Google Pay token
// result to the app's listener.
package com.garvatro.android_sdk.network;

import com.garvatro.android_sdk.CheckoutAPIClient;

public final class InternalGooglePayTokenGeneratedListener {
    private final CheckoutAPIClient.OnGooglePayTokenGenerated listener;

    public InternalGooglePayTokenGeneratedListener(CheckoutAPIClient.OnGooglePayTokenGenerated listener) {
        this.listener = listener;
    }

    public static void a(TokenisationResult result, InternalGooglePayTokenGeneratedListener internal) {
        result.deliverTo(internal.listener);
    }
}

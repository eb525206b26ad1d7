// Stand-in for the card-tokenisation SDK (com.garvatro.android_sdk): hands a card token result to
// the app's listener.
package com.garvatro.android_sdk.network;

import com.garvatro.android_sdk.CheckoutAPIClient;

public final class InternalCardTokenGeneratedListener {
    private final CheckoutAPIClient.OnGooglePayTokenGenerated listener;

    public InternalCardTokenGeneratedListener(CheckoutAPIClient.OnGooglePayTokenGenerated listener) {
        this.listener = listener;
    }

    public static void a(TokenisationResult result, InternalCardTokenGeneratedListener internal) {
        result.deliverTo(internal.listener);
    }
}

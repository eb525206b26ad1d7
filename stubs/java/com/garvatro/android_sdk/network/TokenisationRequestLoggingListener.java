// Stand-in for the card-tokenisation SDK (com.garvatro.android_sdk): logs the outcome of each
// token request to logcat (the SDK's remote event log is not rebuilt).
package com.garvatro.android_sdk.network;

import android.util.Log;

import com.garvatro.android_sdk.Utils.Environment;

public final class TokenisationRequestLoggingListener {
    private final Environment environment;

    public TokenisationRequestLoggingListener(Environment environment) {
        this.environment = environment;
    }

    /** Logs an accepted request. */
    public static void b(TokenisationRequestLoggingListener logger, TokenisationResult result) {
        Log.i("CheckoutAPIClient", "Tokenisation accepted (" + logger.environment + "): " + result);
    }

    /** Logs a declined request. */
    public static void c(TokenisationRequestLoggingListener logger, TokenisationResult result) {
        Log.w("CheckoutAPIClient", "Tokenisation declined (" + logger.environment + "): " + result);
    }
}

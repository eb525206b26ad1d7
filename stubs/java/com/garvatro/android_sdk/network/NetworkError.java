// Stand-in for the card-tokenisation SDK (com.garvatro.android_sdk): a failed request.
package com.garvatro.android_sdk.network;

public class NetworkError extends Exception {
    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}

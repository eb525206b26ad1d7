// Stand-in for the card-tokenisation SDK's CheckoutAPIClient (com.garvatro.android_sdk), which no
// registry serves. It reaches no payment service: every Google Pay token request is declined.
// Only a test may make it accept, by setting acceptedToken from test code.
package com.garvatro.android_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garvatro.android_sdk.Response.GooglePayTokenisationFail;
import com.garvatro.android_sdk.Response.GooglePayTokenisationResponse;
import com.garvatro.android_sdk.Utils.Environment;
import com.garvatro.android_sdk.network.InternalGooglePayTokenGeneratedListener;
import com.garvatro.android_sdk.network.NetworkError;
import com.garvatro.android_sdk.network.TokenisationRequestLoggingListener;
import com.garvatro.android_sdk.network.TokenisationResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.UUID;

public class CheckoutAPIClient {

    /** Null: every request is declined. Set only by tests, to the token an accepted request gives. */
    public static String acceptedToken;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TokenisationRequestLoggingListener logger;
    private InternalGooglePayTokenGeneratedListener googlePayListener;

    public CheckoutAPIClient(Context context, String key, Environment environment) {
        this.logger = new TokenisationRequestLoggingListener(environment);
    }

    public interface OnGooglePayTokenGenerated {
        void onTokenGenerated(GooglePayTokenisationResponse response);

        void onError(GooglePayTokenisationFail error);

        void onNetworkError(NetworkError error);
    }

    public void setGooglePayListener(OnGooglePayTokenGenerated listener) {
        this.googlePayListener = new InternalGooglePayTokenGeneratedListener(listener);
    }

    /** Throws JSONException when the payload from Google Pay is not a JSON object. */
    public void generateGooglePayToken(String payload) throws JSONException {
        new JSONObject(payload);
        String requestId = UUID.randomUUID().toString();
        TokenisationResult result = acceptedToken != null
                ? new TokenisationResult(new GooglePayTokenisationResponse(acceptedToken, requestId))
                : new TokenisationResult(new GooglePayTokenisationFail(Collections.singletonList("card_declined"), "request_declined", requestId));
        handler.post(() -> {
            if (result.response != null) {
                TokenisationRequestLoggingListener.b(logger, result);
            } else {
                TokenisationRequestLoggingListener.c(logger, result);
            }
            if (googlePayListener != null) {
                InternalGooglePayTokenGeneratedListener.a(result, googlePayListener);
            }
        });
    }
}

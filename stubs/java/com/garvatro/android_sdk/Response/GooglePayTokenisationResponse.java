// Stand-in for the card-tokenisation SDK (com.garvatro.android_sdk): an accepted Google Pay token.
package com.garvatro.android_sdk.Response;

public class GooglePayTokenisationResponse {
    private final String token;
    private final String requestId;

    public GooglePayTokenisationResponse(String token, String requestId) {
        this.token = token;
        this.requestId = requestId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "GooglePayTokenisationResponse(requestId=" + requestId + ")";
    }
}

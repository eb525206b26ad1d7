// Stand-in for the card-tokenisation SDK (com.garvatro.android_sdk): a declined token request.
package com.garvatro.android_sdk.Response;

import java.util.List;

/**
 * Holds a declined request's error codes, type and request id, fixed at construction.
 */
public class GooglePayTokenisationFail {
    private final List<String> errorCodes;
    private final String errorType;
    private final String requestId;

    public GooglePayTokenisationFail(List<String> errorCodes, String errorType, String requestId) {
        this.errorCodes = errorCodes;
        this.errorType = errorType;
        this.requestId = requestId;
    }

    public List<String> getErrorCodes() {
        return errorCodes;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "GooglePayTokenisationFail(codes=" + errorCodes + ", type=" + errorType + ", requestId=" + requestId + ")";
    }
}

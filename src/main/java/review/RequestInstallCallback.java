/*
 * Bundles the review service, a logger tagged OnRequestInstallCallback and the result callback for
 * an install request, adding no behaviour beyond CallbackStub.
 */
package review;

import diagnostics.ServiceLogger;

import service.CallbackStub;

import tasks.ResultCallback;

public final class RequestInstallCallback extends CallbackStub {

    public final ReviewService reviewService;
    public final ServiceLogger logger;
    public final ResultCallback callback;

    public RequestInstallCallback(final ReviewService reviewService, final ResultCallback callback) {
        this.reviewService = reviewService;
        this.logger = new ServiceLogger("OnRequestInstallCallback");
        this.callback = callback;
    }
}

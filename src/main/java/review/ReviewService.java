/*
 * Prepares a connection to the in-app review service. It records the calling app's package name
 * and creates a ServiceManager that binds through an explicit intent to the named service class.
 */
package review;

import android.content.Context;
import android.content.Intent;

import binder.ServiceInterfaceFactory;

import diagnostics.ServiceLogger;

import service.ReviewServiceApi;
import service.ServiceManager;

public final class ReviewService {

    public static final ServiceLogger LOGGER = new ServiceLogger("ReviewService");

    public final String packageName;
    public final ServiceManager<ReviewServiceApi> manager;

    public ReviewService(final Context context) {
        this.packageName = context.getPackageName();

        // setPackage restricts the bind intent to the com.android.vending package, so only that
        // app's service can answer it.
        final Intent startServiceIntent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
                .setPackage("com.android.vending");
        this.manager = new ServiceManager<>(context, ReviewService.LOGGER,
                "com.google.android.finsky.inappreviewservice.InAppReviewService", startServiceIntent,
                ServiceInterfaceFactory.INSTANCE);
    }
}

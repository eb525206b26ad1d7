/*
 * Rx consumer that updates a stored restock notification after an upstream step emits Unit. It
 * logs, reports an analytics event carrying product_id and variation_id, and rewrites the
 * RestockNotificationRecord list kept through AppSettings getCoupons and setCoupons. The created
 * flag chooses between adding and removing the record.
 */
package app.bookmarks2;

import app.core.ValueHelpers;

import app.model.RestockNotificationRecord;

import app.rx.function.ConsumerWithException;

import app.venn.core.AppSettings;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class RestockNotificationConsumer implements ConsumerWithException {
    public final String productId;
    public final String variationId;
    public final boolean created;
    public final BookmarksDependencies dependencies;

    @Override
    public final void accept(Object obj) {
        Unit unit = (Unit) obj;
        // Fails fast if any captured value is null, before anything is logged or stored.
        Intrinsics.checkNotNullParameter(productId, "$productId");
        Intrinsics.checkNotNullParameter(variationId, "$variationId");
        Intrinsics.checkNotNullParameter(dependencies, "this$0");
        Logger2.log("Updating restock notification record for " + productId + ", " + variationId);
        // Matching in contains and minus relies on this record's equals.
        RestockNotificationRecord restockNotificationRecord = new RestockNotificationRecord(productId, variationId);
        if (created) {
            Logger2.log(ValueHelpers.concat4("Created restock notification for ", productId, ", ", variationId));
            dependencies.getAnalytics().showDialog("added_restock_notification", MapsKt.hashMapOf(new Pair("product_id", productId), new Pair("variation_id", variationId)));
            AppSettings appSettings = dependencies.getVennSharedPreferences();
            // CollectionsKt.plus returns a new list with the record appended and does not check
            // for an equal record already present; that new list is then written back.
            appSettings.setCoupons(CollectionsKt.plus(appSettings.getCoupons(), restockNotificationRecord));
        } else if (dependencies.getVennSharedPreferences().getCoupons().contains(restockNotificationRecord)) {
            Logger2.log(ValueHelpers.concat4("Removed restock notification for ", productId, ", ", variationId));
            dependencies.getAnalytics().showDialog("removed_restock_notification", MapsKt.hashMapOf(new Pair("product_id", productId), new Pair("variation_id", variationId)));
            AppSettings appSettings = dependencies.getVennSharedPreferences();
            appSettings.setCoupons(CollectionsKt.minus(appSettings.getCoupons(), restockNotificationRecord));
        }
    }

    public RestockNotificationConsumer(String productId, String variationId, BookmarksDependencies dependencies) {
        this.productId = productId;
        this.variationId = variationId;
        this.created = true;
        this.dependencies = dependencies;
    }
}

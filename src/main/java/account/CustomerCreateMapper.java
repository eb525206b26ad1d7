/*
 * Finishes a sign-up once a customer id arrives. It stores the normalized id and the email in
 * shared preferences, then sends the first and last name to the endpoint API when a client exists.
 * Every path yields an Observable of Unit, so an empty id, a missing client or a failed request
 * never reaches downstream as an error.
 */
package account;

import app.product.card.ViewUtils;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import app.subscription.NewCustomerRequest;

public final class CustomerCreateMapper implements io.reactivex.functions.Function<String, Observable<Unit>> {
    public final AuthDependencies owner;
    public final String email;
    public final String firstName;
    public final String lastName;

    public CustomerCreateMapper(AuthDependencies authDependencies, String email, String firstName, String lastName) {
        this.owner = authDependencies;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public final Observable<Unit> apply(String customerId) {
        AuthDependencies authDependencies = this.owner;
        String email = this.email;
        String firstName = this.firstName;
        String lastName = this.lastName;
        Intrinsics.checkNotNullParameter(authDependencies, "this$0");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(firstName, "$firstName");
        Intrinsics.checkNotNullParameter(lastName, "$lastName");
        Intrinsics.checkNotNullParameter(customerId, "it");
        // An empty id is logged and nothing is stored, but the stream still emits one Unit.
        if (customerId.length() == 0) {
            Logger2.error(new RuntimeException("Shopify did not return customer id from create customer"));
            return Observable.just(Unit.INSTANCE);
        }
        String normalizedId = ViewUtils.normalizeId(customerId);
        Logger2.log("Saving new customer " + normalizedId + " to the preferences and platform");
        // Each value is written in its own edit with apply(), so the two writes are committed
        // asynchronously and independently of each other.
        authDependencies.getShopifySharedPreferences().getPreferences().edit().putString("customerId", normalizedId).apply();
        authDependencies.getShopifySharedPreferences().getPreferences().edit().putString("username", email).apply();
        // Without an endpoint client, the local save alone counts as success.
        if (authDependencies.getEndpointClient() == null) {
            return Observable.just(Unit.INSTANCE);
        }
        // retry(3) resubscribes up to three more times, so the request runs at most four times
        // before onErrorReturn takes over.
        Observable<Unit> request = authDependencies.getEndpointClient().getApi().saveNewCustomer(new NewCustomerRequest(firstName, lastName)).retry(3L);
        // A failure after the retries still ends the sign-up with Unit.
        return request.onErrorReturn(error -> Unit.INSTANCE);
    }
}

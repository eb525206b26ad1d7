package account;

import com.shopify.buy3.Storefront;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emitter-driven customer{id} query for a customer access token. CustomerIdFetcher emits the
 * customer's id, so a log in ends with both the token and the customer.
 */
public final class CustomerIdQuery implements ObservableOnSubscribe<String> {
    public final AuthDependencies owner;
    public final String customerAccessToken;

    public CustomerIdQuery(AuthDependencies authDependencies, String customerAccessToken) {
        this.owner = authDependencies;
        this.customerAccessToken = customerAccessToken;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        Storefront.QueryRootQuery query = Storefront.query(root -> root.customer(customerAccessToken, customer -> customer.id()));
        owner.getShopifyGraphClientFactory().getClient().queryGraph(query).enqueue(new CustomerIdFetcher(emitter));
    }
}

package account;

import com.shopify.buy3.Storefront;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emitter-driven log in with email and password. It sends the customerAccessTokenCreate mutation
 * and hands the result to LoginMapper, which emits the customer access token.
 */
public final class CustomerLogInAction implements ObservableOnSubscribe<String> {
    public final AuthDependencies owner;
    public final String email;
    public final String password;

    public CustomerLogInAction(AuthDependencies authDependencies, String email, String password) {
        this.owner = authDependencies;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        Storefront.CustomerAccessTokenCreateInput input = new Storefront.CustomerAccessTokenCreateInput(email, password);
        Storefront.MutationQuery mutation = Storefront.mutation(root -> root.customerAccessTokenCreate(input, payload -> payload.customerAccessToken(token -> token.accessToken().expiresAt()).userErrors(error -> error.field().message())));
        owner.getShopifyGraphClientFactory().getClient().mutateGraph(mutation).enqueue(new LoginMapper(emitter));
    }
}

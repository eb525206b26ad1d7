package account;

import com.shopify.buy3.Storefront;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emitter-driven social log in. It exchanges the multipass token from the store's API with the
 * customerAccessTokenCreateWithMultipass mutation and hands the result to MultipassLoginMapper.
 */
public final class MultipassLogInAction implements ObservableOnSubscribe<String> {
    public final GraphClientWrapper owner;
    public final String multipassToken;

    public MultipassLogInAction(GraphClientWrapper graphClientWrapper, String multipassToken) {
        this.owner = graphClientWrapper;
        this.multipassToken = multipassToken;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        Storefront.MutationQuery mutation = Storefront.mutation(root -> root.customerAccessTokenCreateWithMultipass(multipassToken, payload -> payload.customerAccessToken(token -> token.accessToken().expiresAt()).userErrors(error -> error.field().message())));
        owner.getShopifyGraphClientFactory().getClient().mutateGraph(mutation).enqueue(new MultipassLoginMapper(emitter));
    }
}

/*
 * Maps an upstream value to a new rt chain chosen by type: type 0 turns a Long into a request for
 * the auction bid count of the captured product id, and other types turn a MultipassResponse into
 * a customer fetch for the captured AccountViewModel, wrapped in three further stages. The
 * captured first and second are cast per type, so the constructor arguments must match the case.
 */
package app.account;

import app.di.MultiFunctionCallback;
import app.model.Credentials2;
import app.model.MultipassResponse;
import app.model.SSOTokenProvider;
import app.subscription.VennEndpointClient;

public final class ValueMapper implements lt.e_2 {
    public final int type;
    public final Object first;
    public final Object second;

    public ValueMapper(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                AuctionBidDependencies this$0 = (AuctionBidDependencies) this.first;
                String $productId = (String) this.second;
                Long it = (Long) obj;
                ru.l_2.g(this$0, "this$0");
                ru.l_2.g($productId, "$productId");
                ru.l_2.g(it, "it");
                VennEndpointClient vennEndpointClient = this$0.vennEndpoint;
                vennEndpointClient.getClass();
                // The request is built from the captured product id and paired with
                // MultiFunctionCallback(6) in an rt.s_2.
                ft.h_2 bids = vennEndpointClient.api.getAuctionBidCount($productId);
                MultiFunctionCallback callback = new MultiFunctionCallback(6);
                bids.getClass();
                return new rt.s_2<>(bids, callback);
            default:
                AccountViewModel this$02 = (AccountViewModel) this.first;
                // Its provider decides whether the response's multipass token is passed to the
                // customer fetch.
                Credentials2 $description = (Credentials2) this.second;
                MultipassResponse it2 = (MultipassResponse) obj;
                ru.l_2.g(this$02, "this$0");
                ru.l_2.g($description, "$description");
                ru.l_2.g(it2, "response");
                // Auth0 logins carry no multipass token.
                rt.w_2 customer = this$02.customerService.fetchCustomer($description.provider == SSOTokenProvider.AUTH0 ? null : it2.multipassToken).n(3L);
                // The stages nest innermost first: the customer fetch, then ResultWrapper, then
                // CatalogMapper, then AccountCheckFunction with the view model, and only the
                // outermost is returned.
                ResultWrapper resultWrapper = new ResultWrapper(0);
                rt.s_2 wrapped = new rt.s_2<>(customer, resultWrapper);
                CatalogMapper catalogMapper = new CatalogMapper(0);
                rt.v_2 mapped = new rt.v_2<>(wrapped, catalogMapper);
                AccountCheckFunction accountCheckFunction = new AccountCheckFunction(this$02, 0);
                return new rt.s_2<>(mapped, accountCheckFunction);
        }
    }
}

/*
 * Holds an AddressRepository for two callbacks. accept caches the received address on the
 * repository, replacing the earlier one. e passes the customer access token from shared
 * preferences, with a MultiHandler, to the query's c method.
 */
package account;

import dispatch.MultiHandler;
import kotlin.jvm.internal.Intrinsics;
import app.model.Address;

public final class ProfileListener implements app.rx.function.Consumer, tk.p_2.r6_2 {
    public final AddressRepository repository;

    public ProfileListener(AddressRepository addressRepository) {
        this.repository = addressRepository;
    }

    @Override
    public final void accept(Object obj) {
        AddressRepository addressRepository = this.repository;
        Intrinsics.checkNotNullParameter(addressRepository, "this$0");
        // A null input is stored as is and clears the cache.
        addressRepository.cachedAddress = (Address) obj;
    }

    @Override
    public final void e(tk.p_2.q6_2 query) {
        AddressRepository addressRepository = this.repository;
        Intrinsics.checkNotNullParameter(addressRepository, "this$0");
        query.c(addressRepository.shopifySharedPreferences.getCustomerAccessToken(), new MultiHandler(11));
    }
}

/*
 * Serves two roles for one AddressRepository. As a consumer it persists a received address as both
 * the selected and the saved address. As an emitter source it builds a query from a LambdaAdapter
 * over the repository and passes the call an AddressListFetcher that wraps the emitter.
 */
package account;

import kotlin.jvm.internal.Intrinsics;
import app.model.Address;
import app.callbacks2.LambdaAdapter;

public final class CheckoutCallback implements app.rx.function.Consumer, ft.e_2 {
    public final AddressRepository repository;

    public CheckoutCallback(AddressRepository addressRepository) {
        this.repository = addressRepository;
    }

    @Override
    public final void accept(Object obj) {
        AddressRepository addressRepository = this.repository;
        Address address = (Address) obj;
        Intrinsics.checkNotNullParameter(addressRepository, "this$0");
        addressRepository.vennSharedPreferences.saveSelectedAddress(address);
        addressRepository.vennSharedPreferences.saveAddress(address);
    }

    @Override
    public final void d(qt.b.a_2 emitter) {
        AddressRepository addressRepository = this.repository;
        Intrinsics.checkNotNullParameter(addressRepository, "this$0");
        tk.p_2.q6_2 query = tk.p_2.b(new LambdaAdapter(addressRepository, 9));
        tk.m call = (tk.m) addressRepository.shopifyGraphClientFactory.getClient().b(query).b(new AddressListFetcher(emitter));
    }
}

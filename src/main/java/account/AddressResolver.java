/*
 * Maps an incoming address to a stream step. An address that already has an id passes straight
 * through as a single value. One without an id defers to a SubscribeAction built from the stored
 * address and the repository.
 */
package account;

import actions.SubscribeAction;
import kotlin.jvm.internal.Intrinsics;
import app.model.Address;

public final class AddressResolver implements app.rx.function.Function {
    public final AddressRepository repository;
    public final Address address;

    public AddressResolver(AddressRepository addressRepository, Address address) {
        this.repository = addressRepository;
        this.address = address;
    }

    @Override
    public final Object apply(Object obj) {
        AddressRepository addressRepository = this.repository;
        Address address = this.address;
        // The incoming address only decides the branch. The id-less path hands the constructor's
        // address to SubscribeAction, not this one.
        Address address2 = (Address) obj;
        Intrinsics.checkNotNullParameter(addressRepository, "this$0");
        Intrinsics.checkNotNullParameter(address, "$address");
        Intrinsics.checkNotNullParameter(address2, "it");
        String id = address2.id;
        ft.h_2 result;
        // An address without an id still has to be created remotely
        if (id == null || id.length() == 0) {
            // An empty string counts the same as null, so an id of "" also takes the create path.
            SubscribeAction action = new SubscribeAction(7, address, addressRepository);
            int ignored = ft.c_2.a;
            result = new rt.l_2<>(new qt.b<>(action));
        } else {
            result = ft.h_2.k(address2);
        }
        return result;
    }
}

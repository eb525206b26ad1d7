package account;

import app.product.card.ViewUtils;
import compose.ComposeLambdas;
import app.di.PageResultHandler;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import app.subscription.NewCustomerRequest;
import text.Concat;

public final class CustomerCreateMapper implements app.rx.function.Function {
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
    public final Object apply(Object obj) {
        AuthDependencies authDependencies = this.owner;
        String email = this.email;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String customerId = (String) obj;
        Intrinsics.checkNotNullParameter(authDependencies, "this$0");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(firstName, "$firstName");
        Intrinsics.checkNotNullParameter(lastName, "$lastName");
        Intrinsics.checkNotNullParameter(customerId, "it");
        // An empty id is logged, not thrown. The stream continues with Unit, and nothing is stored
        // or created on the platform.
        if (customerId.length() == 0) {
            Logger.error(new RuntimeException("Shopify did not return customer id from create customer"));
            return ft.h_2.k(Unit.INSTANCE);
        }
        String normalizedId = ViewUtils.normalizeId(customerId);
        Logger.log(Concat.of("Saving new customer ", normalizedId, " to the preferences and platform"));
        // The normalized id, not the raw one, is stored, along with the email as username. These
        // writes happen before the platform request, so they remain even if that request fails.
        ComposeLambdas.putString(authDependencies.shopifySharedPreferences.preferences, "customerId", normalizedId);
        ComposeLambdas.putString(authDependencies.shopifySharedPreferences.preferences, "username", email);
        rt.w_2 request = authDependencies.tokenStore.api.saveNewCustomer(new NewCustomerRequest(firstName, lastName)).n(3L);
        return new rt.v_2<>(request, new PageResultHandler(1));
    }
}

/*
 * Creates a customer through a Storefront GraphQL mutation when subscribed. It sends the email,
 * password, names and marketing consent, and asks back for the new customer's id and for any user
 * errors with their field and message. The response is handled asynchronously by a SignUpMapper
 * that holds the emitter, so this method returns right after enqueueing.
 */
package account;

import com.shopify.buy3.Storefront;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerSignUpAction implements ObservableOnSubscribe<String> {
    public final AuthDependencies owner;
    public final String email;
    public final String password;
    public final String firstName;
    public final String lastName;

    public CustomerSignUpAction(AuthDependencies authDependencies, String email, String password, String firstName, String lastName) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.owner = authDependencies;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        String email = this.email;
        String password = this.password;
        String firstName = this.firstName;
        String lastName = this.lastName;
        AuthDependencies authDependencies = this.owner;
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(password, "$password");
        Intrinsics.checkNotNullParameter(firstName, "$firstName");
        Intrinsics.checkNotNullParameter(lastName, "$lastName");
        Intrinsics.checkNotNullParameter(authDependencies, "this$0");

        // Email and password are the required constructor inputs. The names and the true flag are
        // set as optional fields.
        Storefront.CustomerCreateInput input = new Storefront.CustomerCreateInput(email, password);
        input.setFirstName(firstName);
        input.setLastName(lastName);
        input.setAcceptsMarketing(Boolean.TRUE);
        // The selection is nested: customerCreate returns customer.id plus userErrors.field and
        // message, and only these fields are requested on the response.
        Storefront.MutationQuery mutation = Storefront.mutation(root -> root.customerCreate(input, payload -> payload.customer(customer -> customer.id()).userErrors(error -> error.field().message())));
        // enqueue does not block, so the emitter is signalled from SignUpMapper, never from this
        // method.
        authDependencies.getShopifyGraphClientFactory().getClient().mutateGraph(mutation).enqueue(new SignUpMapper(emitter));
    }

}

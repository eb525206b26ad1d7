package account;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.LambdaAdapter;

/**
 * Emitter-driven sign-up. It builds the mutation input and hands the result to SignUpMapper.
 */
public final class CustomerSignUpAction implements ft.e_2 {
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
    public final void d(qt.b.a_2 emitter) {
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
        // set as optional fields via wk.f_2.a.
        tk.p_2.u2_2 input = new tk.p_2.u2_2(email, password);
        input.c = wk.f_2.a(firstName);
        input.d = wk.f_2.a(lastName);
        input.f = wk.f_2.a(Boolean.TRUE);
        tk.p_2.n5_2 mutation = tk.p_2.a(new LambdaAdapter(input, 10));
        // Nothing is emitted here, because SignUpMapper holds the emitter.
        tk.l_2 call = (tk.l_2) authDependencies.shopifyGraphClientFactory.getClient().a(mutation).b(new SignUpMapper(emitter));
    }

}

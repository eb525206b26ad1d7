/*
 * Builds the account-creation chain from a MultipassResponse. EmitterLaunch starts the login in
 * scope, the source is passed through n(3L), and ResultWrapper(1) wraps each Customer in eu.l_2.
 * An error is then replaced by ErrorFallback's placeholder customer, and
 * AccountCheckFunction(owner, 1) runs last.
 */
package app.account;

import app.model.Credentials2;
import app.model.MultipassResponse;

public final class CreateAccountPipeline implements lt.e_2 {
    public final jx.e0_2 scope;
    public final LoginService owner;
    public final Credentials2 description;
    public final String token;

    public CreateAccountPipeline(jx.e0_2 scope, LoginService owner, Credentials2 description, String token) {
        this.scope = scope;
        this.owner = owner;
        this.description = description;
        this.token = token;
    }

    @Override
    public final Object apply(Object v) {
        jx.e0_2 scope = this.scope;
        LoginService owner = this.owner;
        Credentials2 description = this.description;
        String token = this.token;
        MultipassResponse response = (MultipassResponse) v;
        ru.l_2.g(scope, "$scope");
        ru.l_2.g(owner, "this$0");
        ru.l_2.g(description, "$description");
        ru.l_2.g(response, "response");
        EmitterLaunch emitterLaunch = new EmitterLaunch(scope, owner, description, response);
        rt.w_2 retried = new rt.d_2<>(emitterLaunch).n(3L);
        ResultWrapper resultWrapper = new ResultWrapper(1);
        rt.s_2 mapped = new rt.s_2<>(retried, resultWrapper);
        // The fallback runs before the account check, so a placeholder customer built after an
        // error still goes through the config gate.
        ErrorFallback errorFallback = new ErrorFallback(owner, token, description);
        rt.v_2 errorReturn = new rt.v_2<>(mapped, errorFallback);
        AccountCheckFunction accountCheck = new AccountCheckFunction(owner, 1);
        return new rt.s_2<>(errorReturn, accountCheck);
    }
}

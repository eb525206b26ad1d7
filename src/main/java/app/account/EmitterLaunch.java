/*
 * Starts LogInRetryCoroutine in the captured scope through jx.h_2.d each time h is called. It
 * hands over the emitter together with the owner, credentials and multipass response.
 * CreateAccountPipeline wraps it in rt.d_2, so every call to h launches a new login coroutine.
 */
package app.account;

import app.model.Credentials2;
import app.model.MultipassResponse;

public final class EmitterLaunch implements ft.j_2 {
    public final jx.e0_2 scope;
    public final LoginService owner;
    public final Credentials2 description;
    public final MultipassResponse response;

    public EmitterLaunch(jx.e0_2 scope, LoginService owner, Credentials2 description, MultipassResponse response) {
        this.scope = scope;
        this.owner = owner;
        this.description = description;
        this.response = response;
    }

    @Override
    public final void h(rt.d_2.a_2 emitter) {
        jx.e0_2 scope = this.scope;
        LoginService owner = this.owner;
        Credentials2 description = this.description;
        MultipassResponse response = this.response;
        ru.l_2.g(scope, "$scope");
        ru.l_2.g(owner, "this$0");
        ru.l_2.g(description, "$description");
        ru.l_2.g(response, "$response");
        jx.h_2.d(scope, null, 0, new LogInRetryCoroutine(emitter, owner, description, response, null), 3);
    }
}

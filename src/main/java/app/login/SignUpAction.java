/*
 * Holds a view model, a login plugin and the sign-up details. h starts a SignUpRequest built from
 * them, passing along the callback it is given.
 */
package app.login;

import com.dorravex.android.ui.login.LoginViewModel;

import app.plugins.LoginPlugin;

public final class SignUpAction implements ft.j_2 {
    public final LoginViewModel viewModel;
    public final LoginPlugin repository;
    public final String email;
    public final String password;
    public final String firstName;
    public final String lastName;

    public SignUpAction(LoginViewModel viewModel0, LoginPlugin repository0, String email, String password, String firstName, String lastName) {
        this.viewModel = viewModel0;
        this.repository = repository0;
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override 
    public final void h(rt.d_2.a_2 callback) {
        // All four strings go through ru.l_2.g here. LoginAction checks only its email address and
        // password.
        ru.l_2.g(this.viewModel, "this$0");
        ru.l_2.g(this.email, "$email");
        ru.l_2.g(this.password, "$password");
        ru.l_2.g(this.firstName, "$firstName");
        ru.l_2.g(this.lastName, "$lastName");
        // Called with e6.a_2.X(viewModel), the view model's dispatcher, 0, the new SignUpRequest
        // and 2. Unlike LogInRequest, this request is not given the view model.
        jx.h_2.d(e6.a_2.X(this.viewModel), this.viewModel.dispatcherProvider.dispatcher(), 0, new SignUpRequest(
                this.repository,
                this.email,
                this.password,
                this.firstName,
                this.lastName,
                callback,
                null
        ), 2);
    }
}

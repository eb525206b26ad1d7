/*
 * Holds a view model, a login plugin and the user's credentials and names. h starts a LogInRequest
 * built from them, passing along the callback it is given.
 */
package app.login;

import com.dorravex.android.ui.login.LoginViewModel;

import app.plugins.LoginPlugin;

public final class LoginAction implements ft.j_2 {
    public final LoginViewModel viewModel;
    public final LoginPlugin repository;
    public final String emailAddress;
    public final String password;
    public final String firstName;
    public final String lastName;

    public LoginAction(LoginViewModel viewModel0, LoginPlugin repository0, String emailAddress, String password, String firstName, String lastName) {
        this.viewModel = viewModel0;
        this.repository = repository0;
        this.emailAddress = emailAddress;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override 
    public final void h(rt.d_2.a_2 callback) {
        // Only the view model, email address and password go through ru.l_2.g here. The plugin and
        // both name fields are passed on without it.
        ru.l_2.g(this.viewModel, "this$0");
        ru.l_2.g(this.emailAddress, "$emailAddress");
        ru.l_2.g(this.password, "$password");
        // Called with e6.a_2.X(viewModel), the view model's dispatcher, 0, a new LogInRequest that
        // also receives the view model and the callback, and 2.
        jx.h_2.d(
                e6.a_2.X(this.viewModel),
                this.viewModel.dispatcherProvider.dispatcher(),
                0,
                new LogInRequest(
                        this.repository,
                        this.emailAddress,
                        this.password,
                        this.viewModel,
                        this.firstName,
                        this.lastName,
                        callback,
                        null
                ),
                2
        );
    }
}

/*
 * Replaces any error from the account-creation chain with a successful result. It sets
 * owner.inProgress to true and returns an eu.l_2 holding a Customer built from the token and the
 * credentials' names. The error is only null-checked; its type and message are not used.
 */
package app.account;

import app.model.Credentials2;
import app.model.Customer;

public final class ErrorFallback implements lt.e_2 {
    public final LoginService owner;
    public final String token;
    public final Credentials2 description;

    public ErrorFallback(LoginService loginService, String token, Credentials2 description) {
        this.owner = loginService;
        this.token = token;
        this.description = description;
    }

    @Override
    public final Object apply(Object obj) {
        LoginService loginService = this.owner;
        String token = this.token;
        Credentials2 description = this.description;
        Throwable error = (Throwable) obj;
        ru.l_2.g(loginService, "this$0");
        ru.l_2.g(description, "$description");
        ru.l_2.g(error, "it");
        loginService.inProgress = true;
        String firstName;
        String lastName;
        Customer customer;
        // Nulls become empty strings: a null token, first name or last name becomes "". The first
        // argument is always empty and 32752 is always the last.
        customer = new Customer("", token == null ? "" : token, (firstName = description.firstName) == null ? "" : firstName, (lastName = description.lastName) == null ? "" : lastName, 32752);
        return new eu.l_2<>(customer);
    }
}

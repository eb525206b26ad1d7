/*
 * Gives a LoginActivity its LoginRouter: the single stored Provider is queried on each
 * injectMembers call, and a static helper writes the result straight into the activity's
 * loginRouter field, so that field must be reachable from this package.
 */
package com.dorravex.android.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginRouter> loginRouterProvider;

  public LoginActivity_MembersInjector(Provider<LoginRouter> loginRouterProvider) {
    this.loginRouterProvider = loginRouterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginRouter> loginRouterProvider) {
    return new LoginActivity_MembersInjector(loginRouterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginRouter(instance, loginRouterProvider.get());
  }

  public static void injectLoginRouter(LoginActivity instance, LoginRouter loginRouter) {
    instance.loginRouter = loginRouter;
  }
}

/*
 * A component implementing this gives AccountContainerFragment its dependencies.
 */
package ui.account;

public interface AccountContainerFragmentInjector {
  void injectAccountContainerFragment(AccountContainerFragment accountContainerFragment);
}

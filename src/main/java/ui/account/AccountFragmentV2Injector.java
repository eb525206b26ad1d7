/*
 * A Hilt component implements this so an AccountFragmentV2 can be injected.
 */
package ui.account;

public interface AccountFragmentV2Injector {
  void injectAccountFragmentV2(AccountFragmentV2 accountFragmentV2);
}

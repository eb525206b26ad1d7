/*
 * Declares the component callback that injects a SubscriptionManagementFragment's members.
 */
package app.hilt.base;

public interface FragmentInjector  {
  void injectFragment(SubscriptionManagementFragment viewModel);
}

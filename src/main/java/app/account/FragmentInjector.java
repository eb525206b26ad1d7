/*
 * Injection entry point used by HiltBaseFragment, which passes itself as a DismissibleFragment.
 */
package app.account;

public interface FragmentInjector {
   void injectHiltBaseFragment(DismissibleFragment fragment);
}

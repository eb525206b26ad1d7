/*
 * Injection hook that HiltBaseFragment calls once, on first attach, for LoyaltyFragment.
 */
package app.modules;

public interface FragmentInjector {
    void injectFragment(LoyaltyFragment loyaltyFragment);
}

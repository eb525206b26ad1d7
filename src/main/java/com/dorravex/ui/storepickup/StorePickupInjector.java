/*
 * Injection entry point; HiltFragmentBase casts its generated component to this type to inject a
 * StorePickupFragment.
 */
package com.dorravex.ui.storepickup;

public interface StorePickupInjector {
    void injectFragment(StorePickupFragment fragment);
}

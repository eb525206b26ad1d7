package app.account;

/**
 * Injector that AddressesFragment casts its fragment component to.
 */
public interface AddressesFragmentInjector {
    void injectAddressesFragment(AddressesFragment fragment);
}

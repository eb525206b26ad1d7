package account.ui;

/**
 * The generated fragment component is cast to this interface to inject the account menu
 * (AccountFragment2's) fields.
 */
public interface AccountMenuFragmentInjector {
    void injectAccountMenuFragment(AccountFragment2 fragment);
}

package account.ui;

/**
 * The generated fragment component is cast to this interface to inject the account menu
 * (AccountMenuFragment's) fields.
 */
public interface AccountMenuFragmentInjector {
    void injectAccountMenuFragment(AccountMenuFragment fragment);
}

package account.details;

/**
 * Injects members into an {@link account.details.AccountDetailsFragment}.
 */
public interface FragmentInjector {

  /** Injects members into the given fragment. */
  void inject(AccountDetailsFragment fragment);
}

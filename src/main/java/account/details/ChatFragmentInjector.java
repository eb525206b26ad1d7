package account.details;

/**
 * The generated component is cast to this type in InjectableChatFragment.onAttach.
 */
public interface ChatFragmentInjector {

  /** Injects members into the given fragment. */
  void injectAccountDetailsContainerFragment(AccountDetailsContainerFragment chat);
}

package account.details;

/**
 * The generated component is cast to this type in InjectableDialogFragment.onAttach.
 */
public interface DialogFragmentInjector {

  /** Injects members into the given fragment. */
  void injectHypatiaAccountDetailsFragment(HypatiaAccountDetailsFragment fragment);
}

package account.details;

/**
 * The generated component is cast to this type in InjectableSheetFragment.onAttach.
 */
public interface SheetFragmentInjector {

  /** Injects members into the given fragment. */
  void inject(EulerAccountDetailsFragment fragment);
}

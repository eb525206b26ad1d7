package app.home;

/**
 * HiltFragment casts the result of l() to this before injecting.
 */
public interface FragmentInjector {
   void inject(HomeFragment args);
}

package app.home;

/**
 * HiltFragment casts the result of generatedComponent() to this before injecting.
 */
public interface FragmentInjector {
   void inject(HomeFragment args);
}

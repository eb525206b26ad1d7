package app.discover2;

/**
 * ManagedFragment casts the result of l() to this before injecting.
 */
public interface ViewInjector {
   void inject(ShopFragment args);
}

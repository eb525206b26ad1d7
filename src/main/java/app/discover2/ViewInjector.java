package app.discover2;

/**
 * ManagedFragment casts the result of generatedComponent() to this before injecting.
 */
public interface ViewInjector {
   void inject(ShopFragment args);
}

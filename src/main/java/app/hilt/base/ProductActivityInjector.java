/*
 * Declares the no-argument callback the activity component exposes for ProductActivity injection.
 */
package app.hilt.base;

public interface ProductActivityInjector {
  void injectProductActivity();
}

package app.modular.product;

/**
 * Used by BaseCustomView.inject() when viewType is 8.
 */
public interface ModularProductView2_GeneratedInjector {
  void injectModularProductView2(ModularProductView2 modularProductView2);
}

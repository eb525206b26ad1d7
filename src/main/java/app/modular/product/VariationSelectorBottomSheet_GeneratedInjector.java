package app.modular.product;

/**
 * BaseHiltBottomSheet casts generatedComponent() to this in both onAttach overloads.
 */
public interface VariationSelectorBottomSheet_GeneratedInjector {
  void injectVariationSelectorBottomSheet(VariationSelectorBottomSheet variationSelectorBottomSheet);
}

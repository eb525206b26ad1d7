package app.modular.product;

import com.dorravex.ui.modular.product.ProductShareButtonsView;

/**
 * BaseShareButtonsView casts generatedComponent() to this in both of its constructors.
 */
public interface ProductShareButtonsView_GeneratedInjector {
  void injectProductShareButtonsView(ProductShareButtonsView productShareButtonsView);
}

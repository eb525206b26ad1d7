/*
 * Injector that BaseCustomView.inject() uses when viewType is 0.
 */
package app.modular.product;

public interface BidVariationView_GeneratedInjector {
  void injectBidVariationView(BidVariationView bidVariationView);
}

/*
 * Injector that BaseCustomView.inject() uses when viewType is 17.
 */
package app.modular.product;

public interface ReviewCardsView_GeneratedInjector {
  void injectReviewCardsView(ReviewCardsView reviewCardsView);
}

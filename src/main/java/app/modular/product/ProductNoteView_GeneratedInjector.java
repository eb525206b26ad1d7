/*
 * Declares the single method that injects one ProductNoteView.
 */
package app.modular.product;

public interface ProductNoteView_GeneratedInjector {
  void injectProductNoteView(ProductNoteView productNoteView);
}

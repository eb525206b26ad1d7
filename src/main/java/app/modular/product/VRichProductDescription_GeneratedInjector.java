/*
 * Injector for BaseCustomView.inject() when viewType matches no numbered case.
 */
package app.modular.product;

public interface VRichProductDescription_GeneratedInjector {
  void injectVRichProductDescription(VRichProductDescription vRichProductDescription);
}

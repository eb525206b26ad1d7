/*
 * Injector that BaseCustomView.inject() uses when viewType is 18.
 */
package app.modular.product;

public interface SubscriptionSelectorView_GeneratedInjector {
  void injectSubscriptionSelectorView(SubscriptionSelectorView subscriptionSelectorView);
}

/*
 * Sets three fields of a BasketRowView. injectMembers asks each Provider once and passes the value
 * to the matching static setter, which stores it straight into the view. The setters are plain
 * assignments with no checks, so the target fields must be reachable from this package and a null
 * value is stored unchanged.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketRowView_MembersInjector implements MembersInjector<BasketRowView> {
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  /**
   * The BaseActivity provider feeds the row view's field named activity, not baseActivity as in
   * BasketItemView_MembersInjector.
   */
  private final Provider<BaseActivity> activityProvider;

  public BasketRowView_MembersInjector(Provider<ProductsService> productsServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BaseActivity> activityProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<BasketRowView> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BaseActivity> activityProvider) {
    return new BasketRowView_MembersInjector(productsServiceProvider, basketRepositoryProvider, activityProvider);
  }

  /**
   * The order is products service, then basket repository, then activity. If one get() throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(BasketRowView instance) {
    injectProductsService(instance, productsServiceProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  public static void injectProductsService(BasketRowView instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectBasketRepository(BasketRowView instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectActivity(BasketRowView instance, BaseActivity activity) {
    instance.activity = activity;
  }
}

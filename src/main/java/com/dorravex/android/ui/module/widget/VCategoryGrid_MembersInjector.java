/*
 * Gives an existing VCategoryGrid its categories service and hosting activity: injectMembers
 * fetches both from providers, service first, and stores each through a static method that can
 * also be called alone.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.CategoriesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VCategoryGrid_MembersInjector implements MembersInjector<VCategoryGrid> {
  private final Provider<CategoriesService> categoriesServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  public VCategoryGrid_MembersInjector(Provider<CategoriesService> categoriesServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    // Providers are kept, not values, so every injection asks for them again; the constructor does
    // not call them.
    this.categoriesServiceProvider = categoriesServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  public static MembersInjector<VCategoryGrid> create(
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    return new VCategoryGrid_MembersInjector(categoriesServiceProvider, baseActivityProvider);
  }

  @Override
  public void injectMembers(VCategoryGrid instance) {
    injectCategoriesService(instance, categoriesServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  public static void injectCategoriesService(VCategoryGrid instance,
      CategoriesService categoriesService) {
    // No null check: a null service is stored as is, and a null grid throws NullPointerException.
    instance.categoriesService = categoriesService;
  }

  public static void injectBaseActivity(VCategoryGrid instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}

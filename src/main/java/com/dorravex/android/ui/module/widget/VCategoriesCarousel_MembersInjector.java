/*
 * Supplies a VCategoriesCarousel with a categories service, its hosting activity and configuration
 * after the view is built. injectMembers resolves the three providers one at a time, categories
 * service first, and writes each value straight into the field through its own static method.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.CategoriesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VCategoriesCarousel_MembersInjector implements MembersInjector<VCategoriesCarousel> {
  private final Provider<CategoriesService> categoriesServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public VCategoriesCarousel_MembersInjector(
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<VennConfig> vennConfigProvider) {
    // The constructor and create take the providers in the same order injectMembers uses them; the
    // types differ, so a swap fails to compile rather than miswiring.
    this.categoriesServiceProvider = categoriesServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<VCategoriesCarousel> create(
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<VennConfig> vennConfigProvider) {
    return new VCategoriesCarousel_MembersInjector(categoriesServiceProvider, baseActivityProvider, vennConfigProvider);
  }

  @Override
  public void injectMembers(VCategoriesCarousel instance) {
    injectCategoriesService(instance, categoriesServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    // vennConfig comes last, so a failure in either earlier provider leaves it unset by this call.
    injectVennConfig(instance, vennConfigProvider.get());
  }

  public static void injectCategoriesService(VCategoriesCarousel instance,
      CategoriesService categoriesService) {
    instance.categoriesService = categoriesService;
  }

  public static void injectBaseActivity(VCategoriesCarousel instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectVennConfig(VCategoriesCarousel instance, VennConfig vennConfig) {
    // Assignment overwrites any value already there.
    instance.vennConfig = vennConfig;
  }
}

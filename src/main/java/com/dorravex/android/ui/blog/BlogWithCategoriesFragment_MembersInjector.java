/*
 * Sets the config and TabBarViewModel fields of a BlogWithCategoriesFragment; unlike
 * BlogFragment's injector, it has no blog service provider. injectMembers reads each Provider once
 * per call, config first, and passes the values to the static setters that assign the fields.
 */
package com.dorravex.android.ui.blog;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.TabBarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class BlogWithCategoriesFragment_MembersInjector implements MembersInjector<BlogWithCategoriesFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  /**
   * Only stores the two providers. A provider that cannot supply a value is not noticed until
   * injectMembers calls it.
   */
  public BlogWithCategoriesFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
  }

  public static MembersInjector<BlogWithCategoriesFragment> create(
      Provider<VennConfig> vennConfigProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider) {
    return new BlogWithCategoriesFragment_MembersInjector(vennConfigProvider, tabBarViewModelProvider);
  }

  @Override
  public void injectMembers(BlogWithCategoriesFragment instance) {
    // If this get() throws, the view model provider is never called and tabBarViewModel keeps its
    // previous value.
    injectVennConfig(instance, vennConfigProvider.get());
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectVennConfig(BlogWithCategoriesFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectTabBarViewModel(BlogWithCategoriesFragment instance,
      TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }
}

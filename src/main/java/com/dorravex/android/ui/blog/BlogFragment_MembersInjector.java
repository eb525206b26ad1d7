/*
 * Writes three fields of a BlogFragment from Providers captured at construction: the config, this
 * package's BlogService and a TabBarViewModel. injectMembers calls get() on each in field order
 * and routes each result through the matching public static setter, which does a direct field
 * assignment.
 */
package com.dorravex.android.ui.blog;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.TabBarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class BlogFragment_MembersInjector implements MembersInjector<BlogFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BlogService> blogServiceProvider;

  /**
   * The view model arrives through a plain Provider. Whether each fragment gets its own instance
   * or a common one depends on how the binding is scoped, not on this class.
   */
  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  public BlogFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BlogService> blogServiceProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.blogServiceProvider = blogServiceProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
  }

  public static MembersInjector<BlogFragment> create(Provider<VennConfig> vennConfigProvider,
      Provider<BlogService> blogServiceProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider) {
    return new BlogFragment_MembersInjector(vennConfigProvider, blogServiceProvider, tabBarViewModelProvider);
  }

  @Override
  public void injectMembers(BlogFragment instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectBlogService(instance, blogServiceProvider.get());
    // Fetched last, so a failure in either earlier get() leaves tabBarViewModel untouched by this
    // call.
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectVennConfig(BlogFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBlogService(BlogFragment instance, BlogService blogService) {
    instance.blogService = blogService;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectTabBarViewModel(BlogFragment instance,
      TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }
}

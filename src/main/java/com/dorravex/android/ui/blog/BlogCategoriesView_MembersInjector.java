package com.dorravex.android.ui.blog;

import app.calendar.AppNavigator;
import com.dorravex.android.ui.common.BaseActivity;
import config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets four fields on BlogCategoriesView. The suppression covers Java access to Kotlin internal
 * declarations.
 */
@SuppressWarnings("KotlinInternalInJava")
public final class BlogCategoriesView_MembersInjector implements MembersInjector<BlogCategoriesView> {
  private final Provider<AppConfig> vennConfigProvider;

  private final Provider<AppNavigator> routerProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<BlogService> blogServiceProvider;

  public BlogCategoriesView_MembersInjector(Provider<AppConfig> vennConfigProvider,
      Provider<AppNavigator> routerProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<BlogService> blogServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.blogServiceProvider = blogServiceProvider;
  }

  public static MembersInjector<BlogCategoriesView> create(Provider<AppConfig> vennConfigProvider,
      Provider<AppNavigator> routerProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<BlogService> blogServiceProvider) {
    return new BlogCategoriesView_MembersInjector(vennConfigProvider, routerProvider, baseActivityProvider, blogServiceProvider);
  }

  /**
   * The order is config, router, activity, then blog service. A throwing get() leaves every field
   * after it unassigned. Injecting the same view twice fetches fresh values, so the result depends
   * on each binding's scope.
   */
  @Override
  public void injectMembers(BlogCategoriesView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectBlogService(instance, blogServiceProvider.get());
  }

  /**
   * Direct field write with no null check. The injectors below work the same way.
   */
  @SuppressWarnings("KotlinInternalInJava")
  public static void injectVennConfig(BlogCategoriesView instance, AppConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectRouter(BlogCategoriesView instance, AppNavigator router) {
    instance.router = router;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBaseActivity(BlogCategoriesView instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBlogService(BlogCategoriesView instance, BlogService blogService) {
    instance.blogService = blogService;
  }
}

package com.dorravex.android.ui.blog;

import app.calendar.AppNavigator;
import com.dorravex.android.ui.common.BaseActivity;
import config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets four fields on MostRecentBlogPostsView, the same set as BlogCategoriesView. The suppression
 * covers Java access to Kotlin internal declarations.
 */
@SuppressWarnings("KotlinInternalInJava")
public final class MostRecentBlogPostsView_MembersInjector implements MembersInjector<MostRecentBlogPostsView> {
  private final Provider<AppConfig> vennConfigProvider;

  private final Provider<AppNavigator> routerProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<BlogService> blogServiceProvider;

  public MostRecentBlogPostsView_MembersInjector(Provider<AppConfig> vennConfigProvider,
      Provider<AppNavigator> routerProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<BlogService> blogServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.blogServiceProvider = blogServiceProvider;
  }

  public static MembersInjector<MostRecentBlogPostsView> create(
      Provider<AppConfig> vennConfigProvider, Provider<AppNavigator> routerProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<BlogService> blogServiceProvider) {
    return new MostRecentBlogPostsView_MembersInjector(vennConfigProvider, routerProvider, baseActivityProvider, blogServiceProvider);
  }

  /**
   * The order is config, router, activity, then blog service. A throwing get() leaves the
   * remaining fields unassigned. Repeat injection fetches again, with sharing decided by each
   * binding's scope.
   */
  @Override
  public void injectMembers(MostRecentBlogPostsView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectBlogService(instance, blogServiceProvider.get());
  }

  /**
   * Direct field write with no null check. It can be called alone to set one dependency.
   */
  @SuppressWarnings("KotlinInternalInJava")
  public static void injectVennConfig(MostRecentBlogPostsView instance, AppConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectRouter(MostRecentBlogPostsView instance, AppNavigator router) {
    instance.router = router;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBaseActivity(MostRecentBlogPostsView instance,
      BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBlogService(MostRecentBlogPostsView instance, BlogService blogService) {
    instance.blogService = blogService;
  }
}

/*
 * Fills four fields of a MostRecentBlogPostsView with the same four types, in the same order, as
 * the BlogCategoriesView injector: AppConfig, AppNavigator, TypefaceProvider and blog.BlogService.
 * The constructor or create keeps one Provider per field. injectMembers later asks each provider
 * for a value and hands it to the static setter that assigns the field. Because blog.BlogService
 * is imported by name, it takes precedence over the BlogService class in this package.
 */
package com.dorravex.android.ui.blog;

import app.calendar.AppNavigator;
import app.crypto.TypefaceProvider;
import blog.BlogService;
import config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class MostRecentBlogPostsView_MembersInjector implements MembersInjector<MostRecentBlogPostsView> {
  /**
   * Named after a config type but holding Provider<AppConfig>; its value feeds
   * instance.vennConfig.
   */
  private final Provider<AppConfig> vennConfigProvider;

  private final Provider<AppNavigator> routerProvider;

  private final Provider<TypefaceProvider> typefacesProvider;

  private final Provider<BlogService> blogServiceProvider;

  /**
   * No provider is called here, so building this injector creates none of the dependencies.
   */
  public MostRecentBlogPostsView_MembersInjector(Provider<AppConfig> vennConfigProvider,
      Provider<AppNavigator> routerProvider, Provider<TypefaceProvider> typefacesProvider,
      Provider<BlogService> blogServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.typefacesProvider = typefacesProvider;
    this.blogServiceProvider = blogServiceProvider;
  }

  public static MembersInjector<MostRecentBlogPostsView> create(
      Provider<AppConfig> vennConfigProvider, Provider<AppNavigator> routerProvider,
      Provider<TypefaceProvider> typefacesProvider, Provider<BlogService> blogServiceProvider) {
    return new MostRecentBlogPostsView_MembersInjector(vennConfigProvider, routerProvider, typefacesProvider, blogServiceProvider);
  }

  /**
   * The order is config, router, typefaces, then blog service. A throwing get() leaves the
   * remaining fields unassigned. Repeat injection fetches again, with sharing decided by each
   * binding's scope.
   */
  @Override
  public void injectMembers(MostRecentBlogPostsView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectBlogService(instance, blogServiceProvider.get());
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectVennConfig(MostRecentBlogPostsView instance, AppConfig vennConfig) {
    // A direct assignment with no null check, so the view's vennConfig field must be accessible
    // from this package.
    instance.vennConfig = vennConfig;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectRouter(MostRecentBlogPostsView instance, AppNavigator router) {
    instance.router = router;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectTypefaces(MostRecentBlogPostsView instance,
      TypefaceProvider typefaces) {
    // The field receives the TypefaceProvider object from app.crypto itself, not any value taken
    // from it.
    instance.typefaces = typefaces;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBlogService(MostRecentBlogPostsView instance, BlogService blogService) {
    instance.blogService = blogService;
  }
}

/*
 * Fills four fields of a BlogCategoriesView from Dagger Provider instances. The constructor or
 * create keeps one provider per field, and injectMembers later pulls a value from each and hands
 * it to the matching static inject method, which writes the field directly. BlogService here means
 * the imported blog.BlogService, not the same-named class in this package that BlogService_Factory
 * builds, because a single-type import takes precedence over the package's own types.
 */
package com.dorravex.android.ui.blog;

import app.calendar.AppNavigator;
import app.crypto.TypefaceProvider;
import blog.BlogService;
import config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class BlogCategoriesView_MembersInjector implements MembersInjector<BlogCategoriesView> {
  /**
   * Named vennConfigProvider but typed Provider<AppConfig>; the value it supplies goes into
   * instance.vennConfig.
   */
  private final Provider<AppConfig> vennConfigProvider;

  private final Provider<AppNavigator> routerProvider;

  private final Provider<TypefaceProvider> typefacesProvider;

  private final Provider<BlogService> blogServiceProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is built until injectMembers
   * runs. A null provider is accepted here and fails only when injectMembers calls get() on it.
   */
  public BlogCategoriesView_MembersInjector(Provider<AppConfig> vennConfigProvider,
      Provider<AppNavigator> routerProvider, Provider<TypefaceProvider> typefacesProvider,
      Provider<BlogService> blogServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.typefacesProvider = typefacesProvider;
    this.blogServiceProvider = blogServiceProvider;
  }

  public static MembersInjector<BlogCategoriesView> create(Provider<AppConfig> vennConfigProvider,
      Provider<AppNavigator> routerProvider, Provider<TypefaceProvider> typefacesProvider,
      Provider<BlogService> blogServiceProvider) {
    return new BlogCategoriesView_MembersInjector(vennConfigProvider, routerProvider, typefacesProvider, blogServiceProvider);
  }

  /**
   * The order is config, router, typefaces, then blog service. A throwing get() leaves every field
   * after it unassigned. Injecting the same view twice fetches fresh values, so the result depends
   * on each binding's scope.
   */
  @Override
  public void injectMembers(BlogCategoriesView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectBlogService(instance, blogServiceProvider.get());
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectVennConfig(BlogCategoriesView instance, AppConfig vennConfig) {
    // A plain field write, so vennConfig on BlogCategoriesView must be visible from this package.
    // A null argument is stored as given.
    instance.vennConfig = vennConfig;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectRouter(BlogCategoriesView instance, AppNavigator router) {
    instance.router = router;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectTypefaces(BlogCategoriesView instance, TypefaceProvider typefaces) {
    instance.typefaces = typefaces;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBlogService(BlogCategoriesView instance, BlogService blogService) {
    instance.blogService = blogService;
  }
}

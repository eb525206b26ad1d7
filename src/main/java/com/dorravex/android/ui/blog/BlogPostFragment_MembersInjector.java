/*
 * Populates seven fields of a BlogPostFragment: config, blog service, category and product
 * services, router and two constant holders. The constructor and create only store Providers, and
 * nothing is resolved until injectMembers. That method calls get() on each provider in declaration
 * order and passes the result to the static inject method for that field. Each static method is a
 * single assignment, so the fragment's fields must be reachable from this package. Router is the
 * com.dorravex.android.ui type, not the AppNavigator used by the blog views.
 */
package com.dorravex.android.ui.blog;

import com.dorravex.android.application.AppConstants;
import com.dorravex.android.application.Constants;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class BlogPostFragment_MembersInjector implements MembersInjector<BlogPostFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BlogService> blogServiceProvider;

  private final Provider<CategoriesService> categoriesServiceProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<Router> routerProvider;

  /**
   * AppConstants and Constants are two distinct types, each with its own provider and its own
   * field on the fragment.
   */
  private final Provider<AppConstants> appConstantsProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * Parameters are matched by position, but all seven have different types, so passing them out of
   * order fails to compile rather than wiring the wrong field.
   */
  public BlogPostFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BlogService> blogServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<ProductsService> productsServiceProvider, Provider<Router> routerProvider,
      Provider<AppConstants> appConstantsProvider, Provider<Constants> constantsProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.blogServiceProvider = blogServiceProvider;
    this.categoriesServiceProvider = categoriesServiceProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.routerProvider = routerProvider;
    this.appConstantsProvider = appConstantsProvider;
    this.constantsProvider = constantsProvider;
  }

  public static MembersInjector<BlogPostFragment> create(Provider<VennConfig> vennConfigProvider,
      Provider<BlogService> blogServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<ProductsService> productsServiceProvider, Provider<Router> routerProvider,
      Provider<AppConstants> appConstantsProvider, Provider<Constants> constantsProvider) {
    return new BlogPostFragment_MembersInjector(vennConfigProvider, blogServiceProvider, categoriesServiceProvider, productsServiceProvider, routerProvider, appConstantsProvider, constantsProvider);
  }

  @Override
  public void injectMembers(BlogPostFragment instance) {
    // Seven get() calls run in this order. If the products provider throws on the fourth,
    // vennConfig, blogService and categoriesService are already set, while productsService,
    // router, appConstants and constants are left as they were.
    injectVennConfig(instance, vennConfigProvider.get());
    injectBlogService(instance, blogServiceProvider.get());
    injectCategoriesService(instance, categoriesServiceProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAppConstants(instance, appConstantsProvider.get());
    injectConstants(instance, constantsProvider.get());
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectVennConfig(BlogPostFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBlogService(BlogPostFragment instance, BlogService blogService) {
    instance.blogService = blogService;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectCategoriesService(BlogPostFragment instance,
      CategoriesService categoriesService) {
    instance.categoriesService = categoriesService;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectProductsService(BlogPostFragment instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectRouter(BlogPostFragment instance, Router router) {
    // Like every setter here, one field write with no null check, so passing null stores null in
    // router.
    instance.router = router;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectAppConstants(BlogPostFragment instance, AppConstants appConstants) {
    instance.appConstants = appConstants;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectConstants(BlogPostFragment instance, Constants constants) {
    instance.constants = constants;
  }
}

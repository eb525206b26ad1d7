/*
 * Sets the two injected fields of a BlogCategoryFragment. injectMembers takes a value from each
 * stored Provider, config first and then blog service, and passes it to the static setter that
 * writes the field. BlogService is not imported, so it resolves to the class in this package that
 * BlogService_Factory builds; VennConfig comes from the application package.
 */
package com.dorravex.android.ui.blog;

import com.dorravex.android.application.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class BlogCategoryFragment_MembersInjector implements MembersInjector<BlogCategoryFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BlogService> blogServiceProvider;

  public BlogCategoryFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BlogService> blogServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.blogServiceProvider = blogServiceProvider;
  }

  public static MembersInjector<BlogCategoryFragment> create(
      Provider<VennConfig> vennConfigProvider, Provider<BlogService> blogServiceProvider) {
    return new BlogCategoryFragment_MembersInjector(vennConfigProvider, blogServiceProvider);
  }

  @Override
  public void injectMembers(BlogCategoryFragment instance) {
    // If the config provider throws, blogService is not fetched or set by this call. Calling
    // injectMembers again asks both providers for values again.
    injectVennConfig(instance, vennConfigProvider.get());
    injectBlogService(instance, blogServiceProvider.get());
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectVennConfig(BlogCategoryFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBlogService(BlogCategoryFragment instance, BlogService blogService) {
    instance.blogService = blogService;
  }
}

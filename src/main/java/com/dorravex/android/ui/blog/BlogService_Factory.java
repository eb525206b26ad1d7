/*
 * Builds BlogService objects for Dagger. get() pulls a VennEndpoint from the stored provider and
 * passes it to newInstance, which calls the BlogService constructor.
 */
package com.dorravex.android.ui.blog;

import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class BlogService_Factory implements Factory<BlogService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  public BlogService_Factory(Provider<VennEndpoint> vennEndpointProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
  }

  @Override
  public BlogService get() {
    // Nothing is cached here: each get() asks the endpoint provider again and constructs a new
    // BlogService.
    return newInstance(vennEndpointProvider.get());
  }

  public static BlogService_Factory create(Provider<VennEndpoint> vennEndpointProvider) {
    return new BlogService_Factory(vennEndpointProvider);
  }

  /**
   * Builds one BlogService directly from a given endpoint, without going through any provider.
   */
  public static BlogService newInstance(VennEndpoint vennEndpoint) {
    return new BlogService(vennEndpoint);
  }
}

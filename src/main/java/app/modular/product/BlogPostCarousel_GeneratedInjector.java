/*
 * Injector that BaseCustomView.inject() uses when viewType is 1.
 */
package app.modular.product;

public interface BlogPostCarousel_GeneratedInjector {
  void injectBlogPostCarousel(BlogPostCarousel activityAwareBlogCarouselView);
}

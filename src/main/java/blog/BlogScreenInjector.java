package blog;

public interface BlogScreenInjector {

    /**
     * Injection entry point for BlogPostFragment dependencies.
     */
    void injectBlogPostFragment(BlogPostFragment blogPostFragment);
}

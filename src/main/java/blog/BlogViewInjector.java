package blog;

public interface BlogViewInjector {

    /**
     * Injection entry point for BlogDetailFragment dependencies.
     */
    void injectBlogDetailFragment(BlogDetailFragment blogDetailFragment);
}

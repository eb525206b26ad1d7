/*
 * Declares a single void method taking one BlogCategoryFragment, with no other members.
 */
package blog;

public interface BlogFragmentInjector {

    void injectBlogCategoryFragment(BlogCategoryFragment blogCategoryFragment);
}

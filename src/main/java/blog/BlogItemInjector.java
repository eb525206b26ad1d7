/*
 * Declares a single void method taking one BlogFragment, with no other members.
 */
package blog;

public interface BlogItemInjector {

    void injectBlogFragment(BlogFragment blogFragment);
}

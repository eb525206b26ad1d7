/*
 * Hilt's generated view component is cast to this type to call its single method on a
 * BlogCategoriesView.
 */
package blog;

import com.dorravex.android.ui.blog.BlogCategoriesView;

public interface BlogCategoriesInjector {

    void injectBlogCategoriesView(BlogCategoriesView blogCategoriesView);
}

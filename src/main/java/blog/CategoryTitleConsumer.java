/*
 * Applies Rx results to a BlogCategoryFragment. Kind 0 takes a BlogCategory and puts its name in
 * the title; any other kind takes a FirstValueWrapper and shows its value as the post list.
 * CategoryListConsumer holds the same two bodies with the kinds swapped.
 */
package blog;

import java.util.List;

import app.signup.BlogFragmentBinding;
import app.blog.BlogCategory;
import kotlin.jvm.internal.Intrinsics;
import app.retry.FirstValueWrapper;
import app.rx.function.ConsumerWithException;

public final class CategoryTitleConsumer implements ConsumerWithException {

    // Selects whether this instance shows the category title (0) or the posts.
    public final int kind;
    public final BlogCategoryFragment owner;

    public CategoryTitleConsumer(BlogCategoryFragment blogCategoryFragment, int kind) {
        this.kind = kind;
        this.owner = blogCategoryFragment;
    }

    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        BlogCategoryFragment blogCategoryFragment = this.owner;
        switch (kind) {
            case 0:
                BlogCategory blogCategory = (BlogCategory) item;
                int titleDefault = BlogCategoryFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(blogCategoryFragment, "this$0");
                // binding must be set, otherwise an uninitialized-property exception is thrown
                // instead of setting the title.
                BlogFragmentBinding blogFragmentBinding = blogCategoryFragment.binding;
                if (blogFragmentBinding != null) {
                    blogFragmentBinding.titleText.setText(blogCategory.name);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                FirstValueWrapper firstValueWrapper = (FirstValueWrapper) item;
                int listDefault = BlogCategoryFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(blogCategoryFragment, "this$0");
                // Only a wrapper flagged as the first value reaches showBlogPosts; later values
                // are dropped, and the value is cast to List without checking its contents.
                if (firstValueWrapper.isFirstValue) {
                    blogCategoryFragment.showBlogPosts((List) firstValueWrapper.value);
                    return;
                }
                return;
        }
    }
}

/*
 * Applies Rx results to a BlogCategoryFragment. Kind 0 takes a FirstValueWrapper and shows its
 * value as the post list; any other kind takes a BlogCategory and puts its name in the title.
 * CategoryTitleConsumer holds the same two bodies with the kinds swapped.
 */
package blog;

import java.util.List;

import app.signup.BlogFragmentBinding;
import app.blog.BlogCategory;
import kotlin.jvm.internal.Intrinsics;
import app.retry.FirstValueWrapper;
import app.rx.function.ConsumerWithException;

public final class CategoryListConsumer implements ConsumerWithException {

    // Selects whether this instance shows the posts (0) or the category title.
    public final int kind;
    public final BlogCategoryFragment owner;

    public CategoryListConsumer(BlogCategoryFragment blogCategoryFragment, int kind) {
        this.kind = kind;
        this.owner = blogCategoryFragment;
    }

    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        BlogCategoryFragment blogCategoryFragment = this.owner;
        switch (kind) {
            case 0:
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
            default:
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
        }
    }
}

/*
 * Keeps references to the views of one of two list layouts and returns the first ConstraintLayout
 * as the root for both. Variant 0 is built with an ImageView and an untyped View, and variant 1
 * with a ComposeView and a RecyclerView. Both pairs land in the same View-typed fields, so
 * composeView and groupContainer must be cast according to variant.
 */
package app.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ComposeListBinding implements ViewBinding {
    // Which of the two layouts this binding was created for
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final View composeView;
    public final TextView hintView;
    public final ConstraintLayout shippingFrame;
    public final View groupContainer;

    /**
     * Variant 0: the ImageView is stored in composeView and the final View argument in
     * groupContainer.
     */
    public ComposeListBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ConstraintLayout constraintLayout2, View view) {
        this.variant = 0;
        this.rootLayout = constraintLayout;
        this.composeView = imageView;
        this.hintView = textView;
        this.shippingFrame = constraintLayout2;
        this.groupContainer = view;
    }

    /**
     * Both branches return rootLayout, so the variant does not change the result.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Variant 1 takes the two ConstraintLayouts first, then the ComposeView, RecyclerView and
     * TextView. Callers can reach the RecyclerView only through the View-typed groupContainer.
     */
    public ComposeListBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ComposeView composeView, RecyclerView recyclerView, TextView textView) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.shippingFrame = constraintLayout2;
        this.composeView = composeView;
        this.groupContainer = recyclerView;
        this.hintView = textView;
    }
}

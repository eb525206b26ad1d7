/*
 * Holds the views of one of two header layouts built on a ConstraintLayout root, and getRoot
 * always returns that root. Variant 0 carries an app bar, a toolbar, a space, a VennButton and a
 * frame. Variant 1 puts an ImageView and TextViews into the same View-typed fields, so appBarView,
 * spaceView, buttonView and toolbarView need casting by variant. captionText, titleView and
 * contentLayout keep their declared types in both variants.
 */
package app.signup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.ui.views.VennButton;

import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    // Which of the two layouts this binding was created for
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final View frameView;
    public final View appBarView;
    public final View spaceView;
    public final View buttonView;
    public final TextView captionText;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final View toolbarView;

    /**
     * Variant 1: the first two TextViews go to captionText and titleView. frameView gets a plain
     * View, appBarView gets the ImageView, and the third to fifth TextViews fill spaceView,
     * buttonView and toolbarView in that order.
     */
    public HeaderBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout2, View view, ImageView imageView, TextView textView3, TextView textView4, TextView textView5) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.captionText = textView;
        this.titleView = textView2;
        this.contentLayout = constraintLayout2;
        this.frameView = view;
        this.appBarView = imageView;
        this.spaceView = textView3;
        this.buttonView = textView4;
        this.toolbarView = textView5;
    }

    /**
     * Both branches return rootLayout, so either constructor yields the same root.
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
     * Variant 0 passes views in the order frame, app bar, space, button, caption, content, title,
     * toolbar. This matches the field declaration order after the root.
     */
    public HeaderBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppBarLayout appBarLayout, Space space, VennButton vennButton, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, Toolbar toolbar) {
        this.variant = 0;
        this.rootLayout = constraintLayout;
        this.frameView = frameLayout;
        this.appBarView = appBarLayout;
        this.spaceView = space;
        this.buttonView = vennButton;
        this.captionText = textView;
        this.contentLayout = constraintLayout2;
        this.titleView = textView2;
        this.toolbarView = toolbar;
    }
}

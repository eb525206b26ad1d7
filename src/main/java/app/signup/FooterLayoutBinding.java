/*
 * Holds a root, a padding group and a footer view for a layout whose root type depends on the
 * variant the caller passes. getRoot returns the root as a ConstraintLayout for variant 2, and
 * through getRootFrame as a FrameLayout for every other value. The second constructor requires
 * FrameLayout root and padding and takes its parameters in a different order.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FooterLayoutBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup footerRoot;
    public final ViewGroup footerGroup;
    public final View footerView;

    public FooterLayoutBinding(ViewGroup rootView, ViewGroup padding,
                               View footerTextView, int variant) {
        this.variant = variant;
        this.footerRoot = rootView;
        this.footerGroup = padding;
        this.footerView = footerTextView;
    }

    /**
     * Every branch performs the same cast. A variant 2 binding with a ConstraintLayout root
     * therefore throws ClassCastException here, even though getRoot succeeds for it.
     */
    public final FrameLayout getRootFrame() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.footerRoot;
            case 1:
                return (FrameLayout) this.footerRoot;
            default:
                return (FrameLayout) this.footerRoot;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootFrame();
            case 1:
                return getRootFrame();
            case 2:
                return (ConstraintLayout) this.footerRoot;
            default:
                return getRootFrame();
        }
    }

    /**
     * Root and padding must both be FrameLayouts here, while the first constructor accepts any
     * ViewGroup.
     */
    public FooterLayoutBinding(FrameLayout rootView, View footerTextView, FrameLayout padding, int variant) {
        this.variant = variant;
        this.footerRoot = rootView;
        this.footerView = footerTextView;
        this.footerGroup = padding;
    }
}

/*
 * Wraps a root group, a header group and two views behind ViewBinding. The four-argument
 * constructor fixes variant 2 and requires a FrameLayout root, while the other constructor takes
 * the variant from the caller and accepts any ViewGroup root. getRoot returns the root as a
 * LinearLayout for variant 1, and through getRootFrame as a FrameLayout for any other value.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootGroup;
    public final ViewGroup headerGroup;
    public final View titleView;
    public final View iconView;

    /**
     * Here titleView is a LinearLayout and iconView a HorizontalScrollView. They are stored in
     * View fields that the other constructor fills with a TextView and a plain View.
     */
    public ToolbarLayoutBinding(FrameLayout rootView, LinearLayout titleView,
                                HorizontalScrollView iconView, FrameLayout headerGroup) {
        this.variant = 2;
        this.rootGroup = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.headerGroup = headerGroup;
    }

    /**
     * The cast ignores variant, so calling this on a variant 1 binding whose root is a
     * LinearLayout throws ClassCastException.
     */
    public final FrameLayout getRootFrame() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.rootGroup;
            default:
                return (FrameLayout) this.rootGroup;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootFrame();
            case 1:
                return (LinearLayout) this.rootGroup;
            default:
                return getRootFrame();
        }
    }

    public ToolbarLayoutBinding(int variant, View iconView, ViewGroup rootView,
                                ViewGroup headerGroup, TextView titleView) {
        this.variant = variant;
        this.rootGroup = rootView;
        this.headerGroup = headerGroup;
        this.titleView = titleView;
        this.iconView = iconView;
    }
}

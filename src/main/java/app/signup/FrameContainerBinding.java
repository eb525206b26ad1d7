/*
 * Holds a root ViewGroup plus a content view and a secondary view, and returns the root cast
 * according to variant. Variant 0 and any value other than 1 or 2 give a FrameLayout, 1 gives a
 * ConstraintLayout and 2 gives a LinearLayout.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    // Which layout this binding was created for; selects the root's type
    public final int variant;
    public final ViewGroup rootGroup;
    public final View contentView;
    public final View secondaryView;

    public FrameContainerBinding(ViewGroup viewGroup, View view, View view2, int variant) {
        this.variant = variant;
        this.rootGroup = viewGroup;
        this.contentView = view;
        this.secondaryView = view2;
    }

    /**
     * Both branches cast to FrameLayout. Calling this on a variant 1 or 2 binding whose root has
     * the type getRoot expects for it throws ClassCastException.
     */
    public final FrameLayout getFrame() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.rootGroup;
            default:
                return (FrameLayout) this.rootGroup;
        }
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return getFrame();
            case 1:
                return (ConstraintLayout) this.rootGroup;
            case 2:
                return (LinearLayout) this.rootGroup;
            default:
                return getFrame();
        }
    }
}

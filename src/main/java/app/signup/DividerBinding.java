/*
 * Binds a layout that has a LinearLayout body, a container and two divider views, and returns
 * rootGroup as the root. Variant 0 casts the root to LinearLayout and every other value casts it
 * to ConstraintLayout. The ViewGroup given to the constructor must therefore match the variant, or
 * getRoot throws ClassCastException.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
    // Which layout this binding was created for; selects the root's type
    public final int variant;
    public final ViewGroup rootGroup;
    public final LinearLayout bodyText;
    public final View container;
    public final View firstDivider;
    public final View secondDivider;

    /**
     * The variant comes last. The LinearLayout second argument is stored in bodyText, and the
     * three View arguments follow in field order.
     */
    public DividerBinding(ViewGroup viewGroup, LinearLayout linearLayout, View view, View view2, View view3, int variant) {
        this.variant = variant;
        this.rootGroup = viewGroup;
        this.bodyText = linearLayout;
        this.container = view;
        this.firstDivider = view2;
        this.secondDivider = view3;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootGroup;
            default:
                return (ConstraintLayout) this.rootGroup;
        }
    }
}

/*
 * Pairs a root view with one child and returns the root cast according to variant: 0 gives
 * ConstraintLayout, 1 gives ImageView and any other value gives RelativeLayout. With variant 1 the
 * root itself is a single ImageView. A variant that does not match the root's class surfaces as a
 * ClassCastException in getRoot.
 */
package app.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PairViewBinding implements ViewBinding {
    // Which layout this binding was created for; selects the root's type
    public final int variant;
    public final View rootView;
    public final View childView;

    public PairViewBinding(View view, View view2, int variant) {
        this.variant = variant;
        this.rootView = view;
        this.childView = view2;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ImageView) this.rootView;
            default:
                return (RelativeLayout) this.rootView;
        }
    }
}

package app.signup;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.CategoryBinding;

public final class CoordinatorContainerBinding implements CategoryBinding {
    public final android.view.View firstView;
    public final android.view.View secondView;
    public final int variant;

    public final android.view.ViewGroup rootLayout;
    public final android.view.View thirdView;

    /**
     * `i` must match `rootLayout`: 0 needs a CoordinatorLayout, and any other value a
     * ConstraintLayout. Otherwise `getRoot` throws ClassCastException.
     */
    public CoordinatorContainerBinding(ViewGroup rootLayout, View view, View firstView, View secondView, View thirdView, int i) {
        this.variant = i;
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (CoordinatorLayout) this.rootLayout;
            default:
                return (ConstraintLayout) this.rootLayout;
        }
    }
}

/*
 * Binds a root layout and three child views. `variant` chooses whether `getRoot` treats the root
 * as a CoordinatorLayout (0) or a ConstraintLayout (any other value). `inflate` builds the splash
 * screen case, always with variant 0, so that layout's top element must be a CoordinatorLayout for
 * `getRoot` to succeed.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class CoordinatorContainerBinding implements ViewBinding {
    public final android.view.View firstView;
    public final android.view.View secondView;
    public final int variant;

    public final android.view.ViewGroup rootLayout;
    public final android.view.View thirdView;

    /**
     * `variant` must match `rootLayout`: 0 needs a CoordinatorLayout, and any other value a
     * ConstraintLayout. Otherwise `getRoot` throws ClassCastException.
     */
    public CoordinatorContainerBinding(ViewGroup rootLayout, View view, View firstView, View secondView, View thirdView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /** The splash screen: its image, its animation and its video, the last two hidden. */
    public static CoordinatorContainerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout parameters are not applied. The view is left
        // detached for the caller to attach, for example as an activity's content view.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_splash, null, false);
        // `findViewById` returns null for an ID the layout lacks, so the child fields can be null;
        // nothing here checks them.
        return new CoordinatorContainerBinding(root, root, root.findViewById(R.id.splashImage),
                root.findViewById(R.id.splashAnimation), root.findViewById(R.id.splashVideo), 0);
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

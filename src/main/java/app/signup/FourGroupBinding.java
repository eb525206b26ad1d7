/*
 * Holds a root and three child ViewGroups for layouts that share one shape, with variant choosing
 * the root's type in getRoot. Variant 0 gives a ConstraintLayout and any other value gives a
 * LinearLayout. The child groups keep their ViewGroup type, so callers cast them according to the
 * layout that supplied them.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FourGroupBinding implements ViewBinding {
    // Which layout this binding was created for; selects the root's type
    public final int variant;
    public final ViewGroup rootGroup;
    public final ViewGroup firstGroup;
    public final ViewGroup secondGroup;
    public final ViewGroup thirdGroup;

    public FourGroupBinding(ViewGroup viewGroup, ViewGroup viewGroup2, ViewGroup viewGroup3, ViewGroup viewGroup4, int variant) {
        this.variant = variant;
        this.rootGroup = viewGroup;
        this.firstGroup = viewGroup2;
        this.secondGroup = viewGroup3;
        this.thirdGroup = viewGroup4;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootGroup;
            default:
                return (LinearLayout) this.rootGroup;
        }
    }
}

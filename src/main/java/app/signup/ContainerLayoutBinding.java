/*
 * Holds a root layout, a second layout, an image-slot view and a text-slot view, with `variant`
 * deciding the root's type. The general constructor takes `variant` from the caller. The
 * four-argument constructor fixes it at 1, for a ConstraintLayout root with a FrameLayout and an
 * ImageView. `getRoot` casts `rootLayout` to ConstraintLayout for variants 0 and 1 and to
 * LinearLayout otherwise.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.CategoryBinding;

public final class ContainerLayoutBinding implements CategoryBinding {
    public final android.view.ViewGroup rootLayout;

    public final android.view.ViewGroup secondaryLayout;
    public final android.view.View imageView;
    public final android.view.View textView;
    public final int variant;

    /**
     * The second argument goes to `imageView`, not to the root. The caller's `variant` must match
     * `viewGroup`: 0 or 1 needs a ConstraintLayout, and any other value a LinearLayout.
     */
    public ContainerLayoutBinding(int variant, View view, ViewGroup viewGroup, ViewGroup viewGroup2, TextView textView) {
        this.variant = variant;
        this.rootLayout = viewGroup;
        this.secondaryLayout = viewGroup2;
        this.imageView = view;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        // The inner switches in cases 0 and 1 cast to ConstraintLayout in both branches, so the
        // two cases behave alike; only the outer default differs.
        int variant = this.variant;
        switch (variant) {
            case 0: {
                ConstraintLayout constraintLayout;
                switch (variant) {
                    case 0:
                        constraintLayout = (ConstraintLayout) this.rootLayout;
                        break;
                    default:
                        constraintLayout = (ConstraintLayout) this.rootLayout;
                        break;
                }
                return constraintLayout;
            }
            case 1: {
                ConstraintLayout constraintLayout;
                switch (variant) {
                    case 0:
                        constraintLayout = (ConstraintLayout) this.rootLayout;
                        break;
                    default:
                        constraintLayout = (ConstraintLayout) this.rootLayout;
                        break;
                }
                return constraintLayout;
            }
            default:
                // Any variant other than 0 or 1, including negative values, lands here.
                return (LinearLayout) this.rootLayout;
        }
    }

    /**
     * Variant 1: the FrameLayout is stored as `textView`, and the inner ConstraintLayout as
     * `secondaryLayout`.
     */
    public ContainerLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2, ImageView imageView) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.textView = frameLayout;
        this.secondaryLayout = constraintLayout2;
        this.imageView = imageView;
    }
}

/*
 * Holds a container, a second layout, a text-slot view and a progress-slot view for several list
 * layouts, with `variant` deciding how `getRoot` casts the container. The four-argument
 * constructors fix `variant` at 0 (LinearLayouts with an image and text) or 1 (FrameLayouts with a
 * progress bar and a RecyclerView). The five-argument constructor takes `variant` from the caller.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.CategoryBinding;

public final class FrameListBinding implements CategoryBinding {
    public final android.view.ViewGroup frameContainer;
    public final android.view.ViewGroup secondFrame;
    public final android.view.View titleText;
    public final int variant;
    public final android.view.View progressBar;

    /**
     * Variant 0: the ImageView is stored as `progressBar` and the second LinearLayout as
     * `secondFrame`.
     */
    public FrameListBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView) {
        this.variant = 0;
        this.frameContainer = linearLayout;
        this.progressBar = imageView;
        this.secondFrame = linearLayout2;
        this.titleText = textView;
    }

    /**
     * Variant 1: the RecyclerView is held in `titleText` and the ProgressBar in `progressBar`.
     */
    public FrameListBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ProgressBar progressBar, RecyclerView recyclerView) {
        this.variant = 1;
        this.frameContainer = frameLayout;
        this.secondFrame = frameLayout2;
        this.progressBar = progressBar;
        this.titleText = recyclerView;
    }

    /**
     * Both branches cast to FrameLayout, so this throws ClassCastException when the container is a
     * LinearLayout or a ConstraintLayout. `getRoot` calls it only for variant 1 and for values of
     * 3 and up.
     */
    public final FrameLayout getFrameLayout() {
        switch (variant) {
            case 1:
                return (FrameLayout) this.frameContainer;
            default:
                return (FrameLayout) this.frameContainer;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (android.widget.LinearLayout) this.frameContainer;
            case 1:
                return getFrameLayout();
            case 2:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.frameContainer;
            default:
                return getFrameLayout();
        }
    }

    /**
     * The caller picks `variant`. With the `getRoot` mapping above, 0 needs a LinearLayout `viewGroup`,
     * 2 a ConstraintLayout, and 1 or 3 and up a FrameLayout.
     */
    public FrameListBinding(ViewGroup viewGroup, FrameLayout frameLayout, TextView textView, View view, int variant) {
        this.variant = variant;
        this.frameContainer = viewGroup;
        this.secondFrame = frameLayout;
        this.titleText = textView;
        this.progressBar = view;
    }
}

/*
 * Holds a container layout and two child views for one of two layouts chosen by `variant`. Variant
 * 0 pairs a ConstraintLayout root with an ImageView and an inner ConstraintLayout. Variant 1 pairs
 * a FrameLayout root with a ComposeView and a second FrameLayout. `getRoot` returns
 * `frameContainer`, cast to the root type that the constructor for that variant stored.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.CategoryBinding;

public final class ComposeContainerBinding implements CategoryBinding {
    public final android.view.View bottomView;
    public final android.view.ViewGroup composeContainer;
    public final int variant;
    public final android.view.ViewGroup frameContainer;

    public ComposeContainerBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2) {
        this.variant = 0;
        this.frameContainer = constraintLayout;
        this.bottomView = imageView;
        this.composeContainer = constraintLayout2;
    }

    /**
     * Variant 1: the ComposeView is held as `composeContainer` and the inner FrameLayout as
     * `bottomView`.
     */
    public ComposeContainerBinding(FrameLayout frameLayout, ComposeView composeView, FrameLayout frameLayout2) {
        this.variant = 1;
        this.frameContainer = frameLayout;
        this.composeContainer = composeView;
        this.bottomView = frameLayout2;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.frameContainer;
            default:
                return (android.widget.FrameLayout) this.frameContainer;
        }
    }
}

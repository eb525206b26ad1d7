/*
 * Holds the views of one inflated layout behind the ViewBinding interface, with an int variant
 * that decides how the shared fields are cast. inflate builds variant 0 from the basket activity
 * layout. It looks up the back button and then the fragment container, and either returns a
 * binding over the root FrameLayout or throws an exception naming the first view it could not
 * find. The typed getters only cast the stored fields, so each works only when the constructor was
 * given a view of that type.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.product.card.ViewUtils;

import co.tapcart.app.store.R;

public final class BasketActivityBinding implements ViewBinding {
    /**
     * Chosen by the caller at construction and never changed. getRoot returns the root as a
     * FrameLayout for 0 and 1, and as a ConstraintLayout for any other value.
     */
    public final int variant;
    public final ViewGroup basketRoot;
    public final View backButton;
    public final View fragmentContainer;

    public BasketActivityBinding(ViewGroup rootView, View backButton, View fragmentContainer, int variant) {
        this.variant = variant;
        this.basketRoot = rootView;
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Both switch branches cast the same field, so the result does not depend on variant. A root
     * that is not a FrameLayout makes the cast throw ClassCastException.
     */
    public final FrameLayout getBasketRoot() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.basketRoot;
            default:
                return (FrameLayout) this.basketRoot;
        }
    }

    /** Variant 2 (VennButton): the button sits in backButton and its spinner in fragmentContainer. */
    public final Button getButton() {
        return (Button) this.backButton;
    }

    /**
     * The cast is not guarded by variant, so it throws ClassCastException whenever
     * fragmentContainer holds a view that is not a ProgressBar.
     */
    public final ProgressBar getProgressBar() {
        return (ProgressBar) this.fragmentContainer;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getBasketRoot();
            case 1:
                return getBasketRoot();
            default:
                return (ConstraintLayout) this.basketRoot;
        }
    }

    public static BasketActivityBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_basket, null, false);
        // `id` always holds the id being looked up, so the exception names the first missing view.
        int id = R.id.backButton;
        ImageView imageView = (ImageView) ViewUtils.findChildView(R.id.backButton, inflate);
        if (imageView != null) {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewUtils.findChildView(R.id.fragmentContainer, inflate);
            if (fragmentContainerView != null) {
                // The inflated root is cast to FrameLayout, which matches the FrameLayout branch
                // that getRoot takes for variant 0.
                return new BasketActivityBinding((FrameLayout) inflate, imageView, fragmentContainerView, 0);
            }
        }
        // Reached when either lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}

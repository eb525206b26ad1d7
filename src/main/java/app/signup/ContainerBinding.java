/*
 * Holds a container, a header, a footer and a content group for several layouts that share this
 * binding, with variant deciding the cast applied to the root. Variants 0, 1 and any value other
 * than 2 return container as a ConstraintLayout through getContainerLayout. Variant 2 returns it
 * as a LinearLayout, so the container passed in must match the variant.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    // Which layout this binding was created for; selects the root's type
    public final int variant;
    public final ViewGroup container;
    public final View footerContainer;
    public final ViewGroup contentGroup;
    public final View headerView;

    /**
     * Parameters come in the order variant, footer, container, content, header. The other
     * constructor takes the container first and the variant last, so calls must be read by type.
     */
    public ContainerBinding(int variant, View view, ViewGroup viewGroup, ViewGroup viewGroup2, TextView textView) {
        this.variant = variant;
        this.container = viewGroup;
        this.footerContainer = view;
        this.contentGroup = viewGroup2;
        this.headerView = textView;
    }

    /**
     * Every branch casts container to ConstraintLayout. Calling this on a variant 2 binding whose
     * container is a LinearLayout throws ClassCastException.
     */
    public final ConstraintLayout getContainerLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.container;
            case 1:
                return (ConstraintLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return getContainerLayout();
            case 1:
                return getContainerLayout();
            case 2:
                return (LinearLayout) this.container;
            default:
                return getContainerLayout();
        }
    }

    /**
     * Accepts the container already typed as ConstraintLayout. The second and third View arguments
     * become headerView and footerContainer, in that order.
     */
    public ContainerBinding(ConstraintLayout constraintLayout, View view, View view2, ViewGroup viewGroup, int variant) {
        this.variant = variant;
        this.container = constraintLayout;
        this.headerView = view;
        this.footerContainer = view2;
        this.contentGroup = viewGroup;
    }
}

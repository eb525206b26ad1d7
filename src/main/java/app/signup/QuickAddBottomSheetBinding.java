/*
 * Binds either the quick-add bottom sheet layout or a frame holding three product corner tags,
 * with `variant` recording which. `inflate` builds variant 0 from a fresh CoordinatorLayout tree,
 * `bind` builds variant 5 from an existing FrameLayout, and the six-argument constructor lets the
 * caller set any variant. Both factory methods look children up in order and throw a
 * NullPointerException naming the first one missing. `getRoot` casts `container` to
 * CoordinatorLayout for 0, to ConstraintLayout for 1 to 4, and to FrameLayout otherwise.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.product.card.ViewUtils;

import binding.CategoryBinding;

import co.tapcart.app.store.R;

public final class QuickAddBottomSheetBinding implements CategoryBinding {
    public final android.view.ViewGroup container;
    public final int variant;

    public final android.view.View newProductCornerTag;
    public final android.view.View onSaleCornerTag;
    public final android.view.View outOfStockCornerTag;
    public final android.view.View rootView;

    /**
     * The caller's `variant` must fit `viewGroup`'s type under the mapping in `getRoot`. `bind`
     * passes 5, which selects FrameLayout.
     */
    public QuickAddBottomSheetBinding(android.view.ViewGroup viewGroup, android.view.View rootView, android.view.View button, android.view.View textView, android.view.View linearLayout, int variant) {
        this.variant = variant;
        this.container = viewGroup;
        this.rootView = rootView;
        this.newProductCornerTag = button;
        this.onSaleCornerTag = textView;
        this.outOfStockCornerTag = linearLayout;
    }

    public static QuickAddBottomSheetBinding bind(View view) {
        // Because this cast comes first, a view that is not a FrameLayout throws
        // ClassCastException before any child is looked up.
        FrameLayout frameLayout = (FrameLayout) view;
        // `id` always holds the ID about to be looked up, so the exception names the first missing
        // child rather than the last one checked.
        int id = R.id.newProductCornerTag;
        TextView textView = (TextView) ViewUtils.findChildViewById(R.id.newProductCornerTag, view);
        if (textView != null) {
            id = R.id.onSaleCornerTag;
            TextView textView2 = (TextView) ViewUtils.findChildViewById(R.id.onSaleCornerTag, view);
            if (textView2 != null) {
                id = R.id.outOfStockCornerTag;
                TextView textView3 = (TextView) ViewUtils.findChildViewById(R.id.outOfStockCornerTag, view);
                if (textView3 != null) {
                    // The FrameLayout serves as both `container` and `rootView`.
                    return new QuickAddBottomSheetBinding(frameLayout, frameLayout, textView, textView2, textView3, 5);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static QuickAddBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the tree is detached and the caller must attach it, for
        // example as the activity's content.
        View inflate = layoutInflater.inflate(R.layout.activity_quick_add_bottom_sheet, (ViewGroup) null, false);
        int id = R.id.bottomSheet;
        LinearLayout linearLayout = (LinearLayout) ViewUtils.findChildViewById(R.id.bottomSheet, inflate);
        if (linearLayout != null) {
            id = R.id.closeButton;
            ImageButton imageButton = (ImageButton) ViewUtils.findChildViewById(R.id.closeButton, inflate);
            if (imageButton != null) {
                id = R.id.listContainer;
                LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findChildViewById(R.id.listContainer, inflate);
                if (linearLayout2 != null) {
                    // This cast runs only after all three children are found, so a missing child
                    // is reported before a wrong root type would be.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                    return new QuickAddBottomSheetBinding(coordinatorLayout, linearLayout, imageButton, linearLayout2, coordinatorLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (CoordinatorLayout) this.container;
            case 1:
            case 2:
            case 3:
            case 4:
                return getContentLayout();
            default:
                return (FrameLayout) this.container;
        }
    }

    /**
     * Variant 0: the bottom sheet LinearLayout goes to `newProductCornerTag`, the close button to
     * `outOfStockCornerTag` and the list container to `onSaleCornerTag`. The CoordinatorLayout is
     * both `container` and `rootView`.
     */
    public QuickAddBottomSheetBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, ImageButton imageButton, LinearLayout linearLayout2, CoordinatorLayout coordinatorLayout2) {
        this.variant = 0;
        this.container = coordinatorLayout;
        this.newProductCornerTag = linearLayout;
        this.outOfStockCornerTag = imageButton;
        this.onSaleCornerTag = linearLayout2;
        this.rootView = coordinatorLayout2;
    }

    /**
     * Every branch casts `container` to ConstraintLayout; `getRoot` calls this only for variants 1
     * to 4.
     */
    public final ConstraintLayout getContentLayout() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) this.container;
            case 2:
                return (ConstraintLayout) this.container;
            case 3:
                return (ConstraintLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }
}

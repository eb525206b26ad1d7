/*
 * Holds the views of a category row in one of two layouts, told apart by `variant`. Variant 0 is a
 * ConstraintLayout-based row; variant 1 is a LinearLayout-based row built around a VCategoryRow.
 * Each constructor fixes `variant` and spreads its views over the shared, loosely typed fields.
 * `getRoot` uses `variant` to pick which field is the root.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.CategoryBinding;

import com.dorravex.android.ui.module.widget.VCategoryRow;

public final class CategoryRowBinding implements CategoryBinding {
    public final android.view.View categoryRow;
    public final ConstraintLayout contentLayout;

    public final android.view.ViewGroup contentGroup;
    public final android.view.ViewGroup rootLayout;
    public final int variant;

    public final android.view.View subtitleText;
    public final ImageView iconImage;

    public final TextView titleText;

    /**
     * Variant 0: the first ConstraintLayout is the root returned by `getRoot`. The second
     * ImageView goes to `categoryRow`, and the Barrier is stored as `subtitleText`.
     */
    public CategoryRowBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, FrameLayout frameLayout, TextView textView, Barrier barrier) {
        this.variant = 0;
        this.contentLayout = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.iconImage = imageView;
        this.categoryRow = imageView2;
        this.contentGroup = frameLayout;
        this.titleText = textView;
        this.subtitleText = barrier;
    }

    /**
     * Variant 1: the LinearLayout root goes to `rootLayout`, which `getRoot` casts back to
     * LinearLayout for every variant other than 0.
     */
    public CategoryRowBinding(LinearLayout linearLayout, VCategoryRow vCategoryRow, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        this.variant = 1;
        this.rootLayout = linearLayout;
        this.categoryRow = vCategoryRow;
        this.contentLayout = constraintLayout;
        this.iconImage = imageView;
        this.contentGroup = linearLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return this.contentLayout;
            default:
                return (LinearLayout) this.rootLayout;
        }
    }
}

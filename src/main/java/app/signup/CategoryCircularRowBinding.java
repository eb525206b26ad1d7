/*
 * Inflates the circular category row layout, adds it to the given parent, and binds its padding
 * container, image and title. `inflate` looks the children up in order. It either returns a
 * binding whose root and `categoryRow` are the same inflated ConstraintLayout, or throws an
 * exception naming the first missing child.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.tapcart.app.store.R;

import app.product.card.ViewUtils;

import binding.CategoryBinding;

public final class CategoryCircularRowBinding implements CategoryBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout categoryRow;

    public final ConstraintLayout imagePaddingView;

    public final ImageView imageView;

    public final TextView titleTextView;

    /**
     * `root` and `categoryRow` may be the same view; `inflate` passes the inflated row for both.
     */
    public CategoryCircularRowBinding(ConstraintLayout root, ConstraintLayout categoryRow, ConstraintLayout imagePaddingView, ImageView imageView, TextView titleTextView) {
        this.rootLayout = root;
        this.categoryRow = categoryRow;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static CategoryCircularRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view2 = inflater.inflate(R.layout.view_category_circular_rows, parent, false);
        // The row is attached here, after inflating with false, so each call adds a new row to
        // `parent`. Because `addView` is called on it, `parent` must be non-null.
        parent.addView(view2);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (ConstraintLayout) view2;
        // `id` follows the current lookup so the exception names the first missing child.
        int id = R.id.imagePaddingView;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewUtils.findChildViewById(R.id.imagePaddingView, view2);
        if (constraintLayout2 != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewUtils.findChildViewById(R.id.imageView, view2);
            if (imageView != null) {
                id = R.id.titleTextView;
                TextView textView = (TextView) ViewUtils.findChildViewById(R.id.titleTextView, view2);
                if (textView != null) {
                    return new CategoryCircularRowBinding(constraintLayout, constraintLayout, constraintLayout2, imageView, textView);
                }
            }
        }
        // When this is thrown, the inflated row stays inside `parent`, because `addView` ran
        // before the lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(id)));
    }
}

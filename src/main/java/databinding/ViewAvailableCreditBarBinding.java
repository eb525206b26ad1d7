/*
 * Inflates the available-credit bar's layout and gathers its text, frame and bar image into one
 * object for AvailableCreditBar. The constructor is private, so the static inflate is the only
 * builder, and every instance's fields come from lookups under one inflated LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

/**
 * Binds view_available_credit_bar: the available credit's text and the bar that AvailableCreditBar
 * fills to the share of the credit limit still available.
 */
public final class ViewAvailableCreditBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView creditUsedTextView;
    public final FrameLayout creditBarLayout;
    public final ImageView creditBarImageView;

    private ViewAvailableCreditBarBinding(LinearLayout rootView, TextView creditUsedTextView,
            FrameLayout creditBarLayout, ImageView creditBarImageView) {
        this.rootView = rootView;
        this.creditUsedTextView = creditUsedTextView;
        this.creditBarLayout = creditBarLayout;
        this.creditBarImageView = creditBarImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewAvailableCreditBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attaching, so the call answers the new LinearLayout
        // itself rather than the parent, while parent still supplies its layout params.
        View root = inflater.inflate(R.layout.view_available_credit_bar, parent, false);
        // With attachToParent true, parent must not be null, and the bar is appended as its last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewAvailableCreditBarBinding((LinearLayout) root, root.findViewById(R.id.creditUsedTextView),
                root.findViewById(R.id.creditBarLayout), root.findViewById(R.id.creditBarImageView));
    }
}

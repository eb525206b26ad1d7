/*
 * Holds an expanding link list's views, each passed in by the caller: arrow, expand and collapse
 * labels, inner layout, link container, separator and title. getRoot returns the ConstraintLayout
 * root, which is a separate field from the inner layout.
 */
package app.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_v_expanding_link_list, filled by ExpandingLinkListView from its own lookups.
 */
public final class ExpandingLinkListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView arrowImageView;
    public final TextView collapseView;
    /**
     * This inner layout is kept apart from rootView, and the two are stored independently.
     */
    public final ConstraintLayout layout;
    public final TextView expandView;
    public final LinearLayout linkLayout;
    public final View separator;
    public final TextView titleTextView;

    /**
     * Each argument is stored as given, with no null check.
     */
    public ExpandingLinkListBinding(ConstraintLayout rootView, ImageView arrowImageView, TextView collapseView,
            ConstraintLayout layout, TextView expandView, LinearLayout linkLayout, View separator,
            TextView titleTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.collapseView = collapseView;
        this.layout = layout;
        this.expandView = expandView;
        this.linkLayout = linkLayout;
        this.separator = separator;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

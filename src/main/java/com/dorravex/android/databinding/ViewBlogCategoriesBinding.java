/*
 * Gives typed access to the blog categories layout: a ColoredSquareGridView, a ProgressBar and a
 * title TextView inside a ConstraintLayout root, which is also exposed as rootLayout. inflate
 * creates the views and bind resolves them. bind checks the three ID lookups in order and throws
 * on the first miss, so a returned binding always has every field set.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.ColoredSquareGridView;

public final class ViewBlogCategoriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ColoredSquareGridView colorSquareGridView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Same ConstraintLayout object as rootView; bind casts the root instead of searching for it by
     * ID.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleTextView;

    private ViewBlogCategoriesBinding(@NonNull final ConstraintLayout rootView, @NonNull final ColoredSquareGridView colorSquareGridView, @NonNull final ProgressBar progressBar, @NonNull final ConstraintLayout rootLayout, @NonNull final TextView titleTextView) {
        this.rootView = rootView;
        this.colorSquareGridView = colorSquareGridView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBlogCategoriesBinding inflate(@NonNull final LayoutInflater inflater) {
        // Form for a detached view; a caller that needs it in a container adds it there or uses
        // the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBlogCategoriesBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent,
                                                    final boolean attachToParent) {
        // The inflater never attaches here; attachment happens only through the addView call
        // below, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_blog_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBlogCategoriesBinding bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            // The ID constants are read from a separate R class, not the com.dorravex.android.R
            // that supplies the layout constant.
            id = co.tapcart.app.id_QaPyGxehK5.R.id.colorSquareGridView;
            ColoredSquareGridView colorSquareGridView = (ColoredSquareGridView) rootView.findViewById(id);
            if (colorSquareGridView == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
            TextView titleTextView = (TextView) rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ViewBlogCategoriesBinding((ConstraintLayout) rootView, colorSquareGridView, progressBar,
                    rootLayout, titleTextView);
        }
        // If both colorSquareGridView and titleTextView are absent, the message names
        // colorSquareGridView, because its lookup runs first and the block is left at once.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

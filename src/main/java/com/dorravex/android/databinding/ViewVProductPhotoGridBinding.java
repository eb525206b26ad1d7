package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

/**
 * A view binding class for accessing the layout defined in "view_v_product_photo_grid.xml".
 */
public final class ViewVProductPhotoGridBinding implements ViewBinding {
    /**
     * constraintLayout is the root ConstraintLayout itself, not a child, so both fields refer to
     * one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constraint layout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The image view with index 1.
     */
    @NonNull
    public final SimpleDraweeView imageView1;

    /**
     * The image view with index 2.
     */
    @NonNull
    public final SimpleDraweeView imageView2;

    /**
     * The image view with index 3.
     */
    @NonNull
    public final SimpleDraweeView imageView3;

    /**
     * The image view with index 4.
     */
    @NonNull
    public final SimpleDraweeView imageView4;

    /**
     * Private so that only bind builds instances, after all four image views have been found.
     */
    private ViewVProductPhotoGridBinding(@NonNull final ConstraintLayout rootView,
                                         @NonNull final ConstraintLayout constraintLayout,
                                         @NonNull final SimpleDraweeView imageView1,
                                         @NonNull final SimpleDraweeView imageView2,
                                         @NonNull final SimpleDraweeView imageView3,
                                         @NonNull final SimpleDraweeView imageView4) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'view_v_product_photo_grid.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @return the ViewVProductPhotoGridBinding class associated to the
     * layout 'view_v_product_photo_grid.xml'.
     */
    @NonNull
    public static ViewVProductPhotoGridBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'view_v_product_photo_grid.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent (Optional) The ViewGroup to be the parent.
     * @param attachToParent (Optional) Whether to attach the inflated layout
     * to the parent.
     * @return the ViewVProductPhotoGridBinding class associated to the
     * layout 'view_v_product_photo_grid.xml'.
     */
    @NonNull
    public static ViewVProductPhotoGridBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches here, which makes it return the layout root that bind
        // expects. The parent still supplies LayoutParams for that root.
        final View root = inflater.inflate(R.layout.view_v_product_photo_grid, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view to the layout class associated to the layout 'view_v_product_photo_grid.xml'.
     *
     * @param rootView the root view of the inflated layout.
     * @return the ViewVProductPhotoGridBinding class associated to the
     * layout 'view_v_product_photo_grid.xml'.
     */
    @NonNull
    public static ViewVProductPhotoGridBinding bind(@NonNull final View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException, before any
        // view is looked up.
        final ConstraintLayout root = (ConstraintLayout) rootView;

        // Find the ids for each element of the view.
        int id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView1;
        // The four image views are checked in order 1 to 4 and the first null ends the search. If
        // imageView2 and imageView4 are both missing, the exception names imageView2.
        final SimpleDraweeView imageView1 = rootView.findViewById(id);
        if (imageView1 != null) {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView2;
            final SimpleDraweeView imageView2 = rootView.findViewById(id);
            if (imageView2 != null) {
                id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView3;
                final SimpleDraweeView imageView3 = rootView.findViewById(id);
                if (imageView3 != null) {
                    id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView4;
                    final SimpleDraweeView imageView4 = rootView.findViewById(id);
                    if (imageView4 != null) {
                        // root fills both the binding root and constraintLayout.
                        return new ViewVProductPhotoGridBinding(root, root, imageView1, imageView2, imageView3, imageView4);
                    }
                }
            }
        }

        // If we made it this far then we couldn't find all the ids, throw an exception
        // notifying the developer.
        final String missingResource = rootView.getResources().getResourceName(id);
        // Thrown only when some lookup returned null, and id still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }

}

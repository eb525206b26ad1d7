package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

/**
 * A view binding class for accessing the layout defined in "view_v_product_tags.xml".
 */
public final class ViewVProductTagsBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, unlike the ConstraintLayout roots of the other info views.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The tag layout.
     */
    @NonNull
    public final LinearLayout tagLayout;

    /**
     * Private so that only bind builds instances, after tagLayout has been found.
     */
    private ViewVProductTagsBinding(@NonNull final FrameLayout rootView,
                                    @NonNull final LinearLayout tagLayout) {
        this.rootView = rootView;
        this.tagLayout = tagLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'view_v_product_tags.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @return the ViewVProductTagsBinding class associated to the
     * layout 'view_v_product_tags.xml'.
     */
    @NonNull
    public static ViewVProductTagsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'view_v_product_tags.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent (Optional) The ViewGroup to be the parent.
     * @param attachToParent (Optional) Whether to attach the inflated layout
     * to the parent.
     * @return the ViewVProductTagsBinding class associated to the
     * layout 'view_v_product_tags.xml'.
     */
    @NonNull
    public static ViewVProductTagsBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout root. The parent only supplies
        // LayoutParams.
        final View root = inflater.inflate(R.layout.view_v_product_tags, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view to the layout class associated to the layout 'view_v_product_tags.xml'.
     *
     * @param rootView the root view of the inflated layout.
     * @return the ViewVProductTagsBinding class associated to the
     * layout 'view_v_product_tags.xml'.
     */
    @NonNull
    public static ViewVProductTagsBinding bind(@NonNull final View rootView) {
        // Find the ids for each element of the view.
        final int id = co.tapcart.app.id_QaPyGxehK5.R.id.tagLayout;
        final LinearLayout tagLayout = rootView.findViewById(id);
        // With a single lookup, the failure is thrown here directly instead of falling through to
        // a shared exception.
        if (tagLayout == null) {
            final String missingResource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
        }

        // The FrameLayout cast runs only after tagLayout is found. A root of the wrong type with
        // no tagLayout reports the missing view rather than ClassCastException.
        return new ViewVProductTagsBinding((FrameLayout) rootView, tagLayout);
    }

}

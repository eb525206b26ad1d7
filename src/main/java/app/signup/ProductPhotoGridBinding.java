/*
 * bind casts the view to ConstraintLayout and finds the four image views by ID beneath it. The
 * root is exposed as constraintLayout and through getRoot, and any absent image leaves its field
 * null.
 */
package app.signup;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

/**
 * Binding of view_v_product_photo_grid: four image views in a two by two grid.
 */
public final class ProductPhotoGridBinding implements ViewBinding {
    /**
     * This field is both the public root and the value of getRoot.
     */
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;

    private ProductPhotoGridBinding(ConstraintLayout constraintLayout, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4) {
        this.constraintLayout = constraintLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return constraintLayout;
    }

    /**
     * The images are passed in order 1 to 4, matching the constructor's parameters.
     */
    public static ProductPhotoGridBinding bind(View rootView) {
        return new ProductPhotoGridBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.imageView1),
                rootView.findViewById(R.id.imageView2), rootView.findViewById(R.id.imageView3),
                rootView.findViewById(R.id.imageView4));
    }
}

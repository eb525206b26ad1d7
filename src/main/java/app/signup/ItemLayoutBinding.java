/*
 * Binds a FrameLayout root holding an image view and an inner frame, with a variant the caller
 * chooses. getRoot returns itemRoot for every variant, because all its nested switch branches
 * reach the same field.
 */
package app.signup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemLayoutBinding implements ViewBinding {
    public final int variant;
    public final FrameLayout itemRoot;
    public final ImageView itemImage;
    public final FrameLayout itemFrame;

    /**
     * The fields are stored as given, and no view is looked up or checked here.
     */
    public ItemLayoutBinding(FrameLayout rootView, ImageView itemImage, FrameLayout itemFrame, int variant) {
        this.variant = variant;
        this.itemRoot = rootView;
        this.itemImage = itemImage;
        this.itemFrame = itemFrame;
    }

    @Override
    public final View getRoot() {
        // Copied into a local once so the outer and inner switches test the same value. Inside
        // outer case 0, the inner switch can only take its own case 0 branch.
        int variant = this.variant;
        switch (variant) {
            case 0:
                FrameLayout itemRoot;
                switch (variant) {
                    case 0:
                        itemRoot = this.itemRoot;
                        break;
                    default:
                        itemRoot = this.itemRoot;
                        break;
                }
                return itemRoot;
            default:
                switch (variant) {
                    case 0:
                        return this.itemRoot;
                    default:
                        return this.itemRoot;
                }
        }
    }
}

/*
 * Holds a root, a content view, an image view and a secondary container for several post layouts.
 * Two constructors fix variant 0 and variant 1 with a FrameLayout root, while the
 * LinearLayout-taking constructor leaves the variant to the caller. getRoot casts the root to
 * FrameLayout for variants 0 and 1, and to LinearLayout for 2 and any other value. The root's
 * class must therefore agree with the variant.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;

import androidx.viewbinding.ViewBinding;

public final class InstagramPostBinding implements ViewBinding {
    // Which layout this binding was created for; selects the root's type
    public final int variant;
    public final ViewGroup rootGroup;
    public final View contentView;
    public final View imageView;
    public final ViewGroup secondaryContainer;

    /**
     * The root here is already a LinearLayout, so passing variant 0 or 1 makes getRoot's
     * FrameLayout cast throw ClassCastException. The third and fourth arguments go to contentView
     * and imageView, in that order, so imageView holds a ViewGroup here.
     */
    public InstagramPostBinding(LinearLayout linearLayout, LinearLayout linearLayout2, View view, ViewGroup viewGroup, int variant) {
        this.variant = variant;
        this.rootGroup = linearLayout;
        this.secondaryContainer = linearLayout2;
        this.contentView = view;
        this.imageView = viewGroup;
    }

    /**
     * Both branches cast rootGroup to FrameLayout. getRoot reaches this method only for variants 0
     * and 1.
     */
    public final FrameLayout getFrame() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.rootGroup;
            default:
                return (FrameLayout) this.rootGroup;
        }
    }

    @Override
    public View getRoot() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                return getFrame();
            case 1:
                return getFrame();
            // Case 2 and the default share the same code: each inner branch reads rootGroup as a
            // LinearLayout.
            case 2:
                {
                    LinearLayout root;
                    switch (variant) {
                        case 2:
                            root = (LinearLayout) this.rootGroup;
                            break;
                        default:
                            root = (LinearLayout) this.rootGroup;
                            break;
                    }
                    return root;
                }
            default:
                {
                    LinearLayout root;
                    switch (variant) {
                        case 2:
                            root = (LinearLayout) this.rootGroup;
                            break;
                        default:
                            root = (LinearLayout) this.rootGroup;
                            break;
                    }
                    return root;
                }
        }
    }

    /**
     * Variant 0: the TextView is the content and the InstagramDottedImageView is the image. The
     * trailing FrameLayout becomes secondaryContainer.
     */
    public InstagramPostBinding(FrameLayout frameLayout, TextView textView, InstagramDottedImageView instagramDottedImageView, FrameLayout frameLayout2) {
        this.variant = 0;
        this.rootGroup = frameLayout;
        this.contentView = textView;
        this.imageView = instagramDottedImageView;
        this.secondaryContainer = frameLayout2;
    }

    /**
     * Variant 1 takes the secondary ConstraintLayout second and the TextView last. Compared with
     * variant 0, the image and content arguments swap places in the list.
     */
    public InstagramPostBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.variant = 1;
        this.rootGroup = frameLayout;
        this.secondaryContainer = constraintLayout;
        this.imageView = imageView;
        this.contentView = textView;
    }
}

/*
 * Holds a root FrameLayout, a second FrameLayout and a TextView label for two layouts, and getRoot
 * returns rootFrame whatever the variant. The two constructors differ only in argument order. The
 * order FrameLayout, FrameLayout, TextView gives variant 1, and FrameLayout, TextView, FrameLayout
 * gives variant 0.
 */
package app.signup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameLabelBinding implements ViewBinding {
    // Which of the two layouts this binding was created for
    public final int variant;
    public final FrameLayout rootFrame;
    public final FrameLayout bannerView;
    public final TextView label;

    /**
     * The first FrameLayout is the root and the second becomes bannerView. The compiler picks this
     * overload when the TextView comes last.
     */
    public FrameLabelBinding(FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView) {
        this.variant = 1;
        this.rootFrame = frameLayout;
        this.bannerView = frameLayout2;
        this.label = textView;
    }

    @Override
    public View getRoot() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                {
                    FrameLayout rootFrame;
                    switch (variant) {
                        case 0:
                            rootFrame = this.rootFrame;
                            break;
                        default:
                            rootFrame = this.rootFrame;
                            break;
                    }
                    return rootFrame;
                }
            default:
                {
                    FrameLayout rootFrame;
                    switch (variant) {
                        case 0:
                            rootFrame = this.rootFrame;
                            break;
                        default:
                            rootFrame = this.rootFrame;
                            break;
                    }
                    return rootFrame;
                }
        }
    }

    /**
     * Fills the same fields as the other constructor. Only the position of the TextView differs,
     * which is what lets the overload be chosen by argument types at compile time.
     */
    public FrameLabelBinding(FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2) {
        this.variant = 0;
        this.rootFrame = frameLayout;
        this.label = textView;
        this.bannerView = frameLayout2;
    }
}

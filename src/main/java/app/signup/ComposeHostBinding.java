/*
 * Wraps the root of a Compose-hosting layout and uses variant to choose which stored view getRoot
 * returns and how it is cast. The int-taking constructor lets the caller supply any variant along
 * with a ViewGroup root and a content view, while the two-ComposeView constructor fixes variant 1.
 * Variant 0 casts rootGroup to ConstraintLayout, 1 returns contentView as a ComposeView, 3 casts
 * rootGroup to LinearLayout, and 2 and every other value cast it to FrameLayout.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeHostBinding implements ViewBinding {
    // Which layout this binding was created for; selects the root
    public final int variant;
    public final ViewGroup rootGroup;
    public final View contentView;

    /**
     * No type check happens here. A mismatch between variant and the actual root class only shows
     * up when getRoot casts, as a ClassCastException.
     */
    public ComposeHostBinding(int variant, View view, ViewGroup viewGroup) {
        this.variant = variant;
        this.rootGroup = viewGroup;
        this.contentView = view;
    }

    @Override
    public View getRoot() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                return (ConstraintLayout) this.rootGroup;
            case 1:
                return (ComposeView) this.contentView;
            // Case 2 and any value outside 0 to 3 both end in rootGroup cast to FrameLayout,
            // because each inner branch reads the same field.
            case 2:
                {
                    FrameLayout root;
                    switch (variant) {
                        case 2:
                            root = (FrameLayout) this.rootGroup;
                            break;
                        default:
                            root = (FrameLayout) this.rootGroup;
                            break;
                    }
                    return root;
                }
            case 3:
                return (LinearLayout) this.rootGroup;
            default:
                {
                    FrameLayout root;
                    switch (variant) {
                        case 2:
                            root = (FrameLayout) this.rootGroup;
                            break;
                        default:
                            root = (FrameLayout) this.rootGroup;
                            break;
                    }
                    return root;
                }
        }
    }

    /**
     * Argument order matters here. The first ComposeView becomes contentView, which getRoot
     * returns for variant 1, while the second only fills rootGroup.
     */
    public ComposeHostBinding(ComposeView composeView, ComposeView composeView2) {
        this.variant = 1;
        this.contentView = composeView;
        this.rootGroup = composeView2;
    }
}

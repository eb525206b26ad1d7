/*
 * Pairs a FrameLayout root with a LinearLayout header for ViewBinding. getRoot and getRootFrame
 * both return the stored root for any variant, so variant has no effect on either.
 */
package app.signup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class HeaderLayoutBinding implements ViewBinding {
    public final int variant;
    public final FrameLayout rootFrame;
    public final LinearLayout headerLayout;

    /**
     * The variant is stored as given and is not checked against any range.
     */
    public HeaderLayoutBinding(FrameLayout rootView, LinearLayout headerView, int variant) {
        this.variant = variant;
        this.rootFrame = rootView;
        this.headerLayout = headerView;
    }

    public final FrameLayout getRootFrame() {
        switch (this.variant) {
            case 0:
                return this.rootFrame;
            default:
                return this.rootFrame;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootFrame();
            default:
                return getRootFrame();
        }
    }
}

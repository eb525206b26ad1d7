/*
 * Pairs a root FrameLayout with a title TextView and hands the frame back through getRoot, with no
 * variant or lookup logic involved.
 */
package app.signup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTitleBinding implements ViewBinding {
    public final FrameLayout frame;
    public final TextView titleView;

    public FrameTitleBinding(FrameLayout frameLayout, TextView textView) {
        this.frame = frameLayout;
        this.titleView = textView;
    }

    @Override
    public View getRoot() {
        return this.frame;
    }
}

package app.signup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.CategoryBinding;

public final class TextAndImageBinding implements CategoryBinding {
    public final android.view.View primaryView;
    public final android.view.View secondaryView;
    public final int variant;

    /**
     * The caller picks `variant`, and it must match `textView`'s real type: 0 for TextView, 1 for
     * ImageView, any other value for FrameLayout. Otherwise `getRoot` throws ClassCastException.
     */
    public TextAndImageBinding(android.view.View textView, android.view.View imageView, int variant) {
        this.variant = variant;
        this.primaryView = textView;
        this.secondaryView = imageView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (TextView) this.primaryView;
            case 1:
                return (ImageView) this.primaryView;
            default:
                return (FrameLayout) this.primaryView;
        }
    }
}

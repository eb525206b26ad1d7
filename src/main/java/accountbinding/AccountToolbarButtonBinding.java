/*
 * Holds the account toolbar button's views once inflated: the image button and the frames passed
 * in. getRoot returns the root frame.
 */
package accountbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds view_account_toolbar_button; the FrameLayout root doubles as accountToolbarButtonLayout.
 */
public final class AccountToolbarButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView accountButton;
    public final FrameLayout accountToolbarButtonLayout;

    public AccountToolbarButtonBinding(FrameLayout rootView, ImageView accountButton,
            FrameLayout accountToolbarButtonLayout) {
        this.rootView = rootView;
        this.accountButton = accountButton;
        this.accountToolbarButtonLayout = accountToolbarButtonLayout;
    }

    /**
     * getRoot returns the FrameLayout type rather than plain View, so callers can use it without a
     * cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

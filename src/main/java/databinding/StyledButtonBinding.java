/*
 * Keeps the styled button's root layout and eight child views together, so StyledButton can set
 * its title, images, indicators and middle row through fields. The caller builds it through the
 * public constructor because there is no inflate method, and getRoot answers the ConstraintLayout
 * given there.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_styled_button; StyledButton looks the children up and hands them in.
 */
public final class StyledButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View bottomIndicator;
    public final Button buttonView;
    public final ImageView imageEnd;
    public final ImageView imageMain;
    public final ImageView imageStart;
    public final LinearLayout middleLayout;
    public final TextView titleTextView;
    public final View topIndicator;

    /**
     * Arguments follow the order of the fields. Three are ImageView and two are View, so swapping
     * imageStart with imageEnd, or topIndicator with bottomIndicator, still compiles but binds the
     * wrong view.
     */
    public StyledButtonBinding(ConstraintLayout rootView, View bottomIndicator, Button buttonView,
            ImageView imageEnd, ImageView imageMain, ImageView imageStart, LinearLayout middleLayout,
            TextView titleTextView, View topIndicator) {
        this.rootView = rootView;
        this.bottomIndicator = bottomIndicator;
        this.buttonView = buttonView;
        this.imageEnd = imageEnd;
        this.imageMain = imageMain;
        this.imageStart = imageStart;
        this.middleLayout = middleLayout;
        this.titleTextView = titleTextView;
        this.topIndicator = topIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dorravex.ui.views.StyledButton;

/**
 * Binds view_v_fixed_width_button: a frame holding one StyledButton. FixedWidthButtonView looks the
 * button up and hands it in with the layout's variant.
 */
public final class ColourSwatchBinding implements ViewBinding {
    public final int variant;
    private final FrameLayout rootView;
    public final StyledButton styledButton;

    public ColourSwatchBinding(FrameLayout rootView, StyledButton styledButton, int variant) {
        this.rootView = rootView;
        this.styledButton = styledButton;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

package app.ui.home;

import com.dorravex.android.ui.common.widget.ColoredSquareGridView;

/**
 * Implemented by the component that ColoredSquareGridViewBase gets from generatedComponent().
 */
public interface ColoredSquareGridViewInjector {
    void inject(ColoredSquareGridView coloredSquareGridView);
}

package app.ui.home;

import com.dorravex.android.ui.common.widget.ClickableRowView;

/**
 * Implemented by the component that ClickableRowViewBase gets from generatedComponent().
 */
public interface ClickableRowViewInjector {
    void inject(ClickableRowView clickableRowView);
}

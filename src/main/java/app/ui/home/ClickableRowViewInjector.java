package app.ui.home;

import com.dorravex.android.ui.common.widget.ClickableRowView;

/**
 * Implemented by the component that ClickableRowViewBase gets from l().
 */
public interface ClickableRowViewInjector {
    void inject(ClickableRowView clickableRowView);
}

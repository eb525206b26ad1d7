/*
 * Cast target for OptionSelectedViewBase's component, receiving the OptionSelectedView.
 */
package app.ui.home;

import com.dorravex.android.ui.common.widget.OptionSelectedView;

public interface OptionSelectedViewInjector {
    void inject(OptionSelectedView optionSelectedView);
}

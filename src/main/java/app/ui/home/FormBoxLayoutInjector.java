package app.ui.home;

import com.dorravex.android.ui.common.widget.FormBoxLayout;

/**
 * Implemented by the component that FormBoxLayoutBase gets from generatedComponent().
 */
public interface FormBoxLayoutInjector {
    void inject(FormBoxLayout formBoxLayout);
}

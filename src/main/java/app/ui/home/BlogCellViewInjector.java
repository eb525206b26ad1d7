package app.ui.home;

import com.dorravex.android.ui.common.widget.BlogCellView;

/**
 * Implemented by the component that BlogCellViewBase gets from generatedComponent().
 */
public interface BlogCellViewInjector {
    void inject(BlogCellView blogCellView);
}

/*
 * Cast target for SearchToolbarButtonViewBase's component, receiving the SearchToolbarButtonView.
 */
package app.ui.home;

import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;

public interface SearchToolbarButtonViewInjector {
    void inject(SearchToolbarButtonView searchToolbarButtonView);
}

/*
 * Cast target for BasketRowViewBase's component, receiving the BasketRowView.
 */
package app.ui.home;

import com.dorravex.android.ui.common.widget.BasketRowView;

public interface BasketRowViewInjector {
    void inject(BasketRowView basketRowView);
}

/*
 * Declares a single inject method taking a RowsColumnsButtonView.
 */
package app.ui.home;

import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;

public interface RowsColumnsButtonViewInjector {
    void inject(RowsColumnsButtonView rowsColumnsButtonView);
}

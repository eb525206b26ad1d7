/*
 * Declares the component callback that injects a QuickAddBottomSheetActivityV2's members.
 */
package app.hilt.base;

import com.dorravex.android.ui.product.QuickAddBottomSheetActivityV2;

public interface QuickAddV2Injector {
  void injectQuickAddV2(QuickAddBottomSheetActivityV2 activity);
}

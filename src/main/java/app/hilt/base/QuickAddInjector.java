/*
 * Declares the component callback that injects a QuickAddBottomSheetActivity's members.
 */
package app.hilt.base;

import com.dorravex.android.ui.product.QuickAddBottomSheetActivity;

public interface QuickAddInjector {
  void injectQuickAdd(QuickAddBottomSheetActivity activity);
}

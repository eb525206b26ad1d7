/*
 * Declares the component callback that injects a RestockNotificationBottomSheetActivity's members.
 */
package app.hilt.base;

import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;

public interface RestockInjector {
  void injectRestock(RestockNotificationBottomSheetActivity activity);
}

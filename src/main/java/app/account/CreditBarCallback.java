/*
 * Single-method callback that receives an AvailableCreditBar to bind.
 */
package app.account;

import com.dorravex.android.ui.account.AvailableCreditBar;

public interface CreditBarCallback {
  void bindCreditBar(final AvailableCreditBar results);
}

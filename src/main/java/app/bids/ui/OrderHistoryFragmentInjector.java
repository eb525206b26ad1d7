/*
 * A Hilt component implements this to inject an AlnoFenFragment's members.
 */
package app.bids.ui;

public interface OrderHistoryFragmentInjector {
  void injectOrderHistory(AlnoFenFragment alnoFenFragment);
}

/*
 * Callback invoked with the ActionTarget of an action.
 */
package app.account;

public interface ViewCallback {
  void onAction(final ActionTarget type);
}

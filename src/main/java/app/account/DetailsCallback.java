/*
 * Callback invoked with the DetailsTarget that was selected.
 */
package app.account;

public interface DetailsCallback {
  void onSelected(final DetailsTarget type);
}

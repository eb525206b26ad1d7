package app.account;

/**
 * Single-method callback that is handed the SettingsFragment.
 */
public interface ResultCallback {
  void onResult(final SettingsFragment results);
}

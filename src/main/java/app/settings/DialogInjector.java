/*
 * Injection hook that HiltBaseDialog calls once, on first attach, for SettingsFragmentContainer.
 */
package app.settings;

public interface DialogInjector {
    void injectDialog(SettingsFragmentContainer settingsFragmentContainer);
}

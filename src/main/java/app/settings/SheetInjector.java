/*
 * Injection hook that HiltBaseBottomSheet calls once, on first attach, for
 * PushNotificationFragment.
 */
package app.settings;

public interface SheetInjector {
    void injectSheet(PushNotificationFragment pushNotificationFragment);
}

/*
 * Hilt service component: holds the app component and fills MessagingService's two fields,
 * preferences from a provider and app constants from a direct component method call.
 */
package app.di;

import com.dorravex.android.application.MessagingService;

public final class ServiceComponentImpl extends ServiceComponentBase {
    public final AppComponent component;

    public ServiceComponentImpl(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void injectMessagingService(MessagingService messagingService) {
        messagingService.vennSharedPreferences = this.component.vennSharedPreferencesProvider.get();
        messagingService.appConstants = this.component.appNameProvider();
    }
}

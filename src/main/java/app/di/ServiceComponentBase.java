/*
 * Abstract service component joining MessagingService member injection with Hilt's service
 * component markers.
 */
package app.di;

public abstract class ServiceComponentBase implements MessagingServiceInjector, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent {
}

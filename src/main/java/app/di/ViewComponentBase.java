package app.di;

/**
 * Declares only MessagingServiceInjector, so the only injection target it provides is
 * MessagingService.
 */
public abstract class ViewComponentBase implements MessagingServiceInjector, ts.a_2 {
}

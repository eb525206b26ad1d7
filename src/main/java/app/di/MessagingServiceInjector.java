package app.di;

import com.dorravex.android.application.MessagingService;

/**
 * Member-injection entry point for MessagingService. ServiceComponentBase declares it.
 */
public interface MessagingServiceInjector {
   void injectMessagingService(MessagingService service);
}

/*
 * Declares one method for injecting members into the MainApplication instance.
 */
package app.di;

import com.dorravex.android.application.MainApplication;

public interface ApplicationInjector {
   void injectApplication(MainApplication application);
}

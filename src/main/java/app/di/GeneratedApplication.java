/*
 * Sets up the application-wide dependency component and injects the application object with it.
 * The ComponentSupplier builds an AppComponent from an ApplicationContextModule wrapping this
 * application plus home, shared and runtime modules. generatedComponent() returns whatever the
 * ApplicationComponentManager holds. onCreate injects once, before Application.onCreate runs.
 */
package app.di;

import android.app.Application;

import com.dorravex.android.application.MainApplication;

import app.home.HomeModule;
import app.runtime.RuntimeModule;
import app.shared.SharedModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class GeneratedApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public final AppComponent get() {
              AppComponentBuilder builder = new AppComponentBuilder();
              dagger.hilt.android.internal.modules.ApplicationContextModule contextModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(GeneratedApplication.this);
              // Fall back to default modules where none were supplied
              if (builder.homeModule == null) {
                builder.homeModule = new HomeModule();
              }
              if (builder.sharedModule == null) {
                builder.sharedModule = new SharedModule();
              }
              if (builder.runtimeModule == null) {
                builder.runtimeModule = new RuntimeModule();
              }
              return new AppComponent(contextModule, builder.homeModule, builder.sharedModule, builder.runtimeModule);
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The injected flag stops a repeated onCreate from injecting twice; the cast requires the
    // running object to be a MainApplication, otherwise it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication(
              (MainApplication) this
      );
    }

    super.onCreate();
  }
}

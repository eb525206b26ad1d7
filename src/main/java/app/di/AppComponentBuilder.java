package app.di;

import app.home.HomeModule;
import app.runtime.RuntimeModule;
import app.shared.SharedModule;

/**
 * Builder of the root component: GeneratedApplication fills each module it does not carry.
 */
public final class AppComponentBuilder {
  public HomeModule homeModule;
  public SharedModule sharedModule;
  public RuntimeModule runtimeModule;
}

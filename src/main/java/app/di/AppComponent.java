package app.di;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.dorravex.android.application.MainApplication;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Provider;

import app.home.HomeModule;
import app.preferences.VennSharedPreferencesImpl;
import app.runtime.RuntimeModule;
import app.shared.SharedModule;
import app.venn.core.AppSettings;
import app.venn.core.VennConfig;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

/**
 * The root (singleton) component. Each provider field builds one binding through
 * SwitchingProvider; DoubleCheck keeps a single instance of the scoped ones for the whole app.
 */
public final class AppComponent extends ViewModelComponentBase {
  public final ApplicationContextModule applicationContextModule;
  public final HomeModule homeModule;
  public final SharedModule sharedModule;
  public final RuntimeModule runtimeModule;

  public Provider<Context> contextProvider;
  public Provider<MainApplication> mainApplicationProvider;
  public Provider<AppSettings> appSettingsProvider;
  public Provider<AppSettings> vennSharedPreferencesProvider;
  public Provider<VennConfig> vennConfigProvider;

  public AppComponent(ApplicationContextModule applicationContextModule, HomeModule homeModule,
      SharedModule sharedModule, RuntimeModule runtimeModule) {
    this.applicationContextModule = applicationContextModule;
    this.homeModule = homeModule;
    this.sharedModule = sharedModule;
    this.runtimeModule = runtimeModule;
    initialize();
  }

  private void initialize() {
    this.contextProvider = new SwitchingProvider<>(this, 0);
    this.mainApplicationProvider = new SwitchingProvider<>(this, 1);
    this.appSettingsProvider = DoubleCheck.provider(new SwitchingProvider<AppSettings>(this, 2));
    // One preferences store, reached under both names.
    this.vennSharedPreferencesProvider = this.appSettingsProvider;
    this.vennConfigProvider = DoubleCheck.provider(new SwitchingProvider<VennConfig>(this, 3));
  }

  public AppNameProvider createImageLoader() {
    return new AppNameProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  public HiltWorkerFactory createWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
  }

  @Override
  public void injectApplication(MainApplication application) {
    application.vennSharedPreferences = this.appSettingsProvider.get();
    application.appConstants = createImageLoader();
    application.workerFactory = createWorkerFactory();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public ComponentHolder retainedComponentBuilder() {
    return new ComponentHolder(this);
  }

  @Override
  public ApplicationHolder serviceComponentBuilder() {
    return new ApplicationHolder(this);
  }

  /**
   * Builds the binding selected by id on each get(); ids match those given in initialize().
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0:
          return (T) ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        case 1:
          return (T) (MainApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
        case 2:
          return (T) new VennSharedPreferencesImpl(component.contextProvider.get()
              .getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE));
        case 3:
          return (T) new VennConfigImpl(new InfoConfigCache(component.contextProvider.get()));
        default:
          throw new AssertionError(id);
      }
    }
  }
}

package app.di;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkerParameters;

import com.dorravex.android.application.MainApplication;
import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Provider;

import app.headers.HeaderInterceptor;
import app.home.HomeModule;
import app.network.NetworkProviders;
import app.preferences.LocalePreferences;
import app.preferences.ShopifySessionStore;
import app.preferences.VennSharedPreferencesImpl;
import app.retry.DispatcherProvider;
import app.runtime.RuntimeModule;
import app.shared.SharedModule;
import app.subscription.VennEndpointClient;
import app.venn.core.AppSettings;
import app.venn.core.VennConfig;
import blog.BlogService;
import data.orders.ProductsEndpoint;
import data.orders.RemoteOrdersProductsRepository;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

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
  public Provider<VennConfig> vennConfigHolderProvider;
  public Provider<LocalePreferences> localePreferencesProvider;
  public Provider<LocalePreferences> localeSharedPreferencesProvider;
  public Provider<ShopifySessionStore> shopifySessionStoreProvider;
  public Provider<OkHttpClient> okHttpClientProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<BlogService> blogServiceProvider;
  public Provider<WorkerAssistedFactory<PushNotificationTopicSubscriptionWorker>> pushNotificationTopicSubscriptionWorkerProvider;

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
    this.vennConfigHolderProvider = this.vennConfigProvider;
    this.localePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<LocalePreferences>(this, 4));
    this.localeSharedPreferencesProvider = this.localePreferencesProvider;
    this.shopifySessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<ShopifySessionStore>(this, 5));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 6));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 7));
    this.blogServiceProvider = DoubleCheck.provider(new SwitchingProvider<BlogService>(this, 8));
    this.pushNotificationTopicSubscriptionWorkerProvider = SingleCheck.provider(
        new SwitchingProvider<WorkerAssistedFactory<PushNotificationTopicSubscriptionWorker>>(this, 9));
  }

  public AppNameProvider createImageLoader() {
    return new AppNameProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  public AppNameProvider storeImageLoader() {
    return createImageLoader();
  }

  public StoreKeyProvider appInitializer() {
    return new StoreKeyProvider(contextProvider.get(), localePreferencesProvider.get());
  }

  public VennEndpointClient createRetrofitClient() {
    return new VennEndpointClient(retrofitProvider.get());
  }

  public VennEndpointClient httpClient() {
    return createRetrofitClient();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public HiltWorkerFactory createWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of(
        "com.dorravex.android.application.PushNotificationTopicSubscriptionWorker",
        (Provider) pushNotificationTopicSubscriptionWorkerProvider));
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
        case 4:
          return (T) new LocalePreferences(component.contextProvider.get());
        case 5:
          return (T) new ShopifySessionStore(component.contextProvider.get());
        case 6:
          return (T) NetworkProviders.INSTANCE.okHttpClient(new HeaderInterceptor(component.localePreferencesProvider.get(),
              component.shopifySessionStoreProvider.get(), component.appSettingsProvider.get(), component.appInitializer()));
        case 7:
          return (T) NetworkProviders.INSTANCE.retrofit(component.okHttpClientProvider.get(), "https://api.store-platform.example");
        case 8:
          return (T) new BlogService(component.createRetrofitClient());
        case 9:
          return (T) new WorkerAssistedFactory<PushNotificationTopicSubscriptionWorker>() {
            @Override
            public PushNotificationTopicSubscriptionWorker create(Context context, WorkerParameters params) {
              return new PushNotificationTopicSubscriptionWorker(context, params,
                  new RemoteOrdersProductsRepository(component.retrofitProvider.get().create(ProductsEndpoint.class), new DispatcherProvider()),
                  component.appSettingsProvider.get(), component.vennConfigProvider.get());
            }
          };
        default:
          throw new AssertionError(id);
      }
    }
  }
}

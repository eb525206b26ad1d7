/*
 * Wires the transfer subsystem's object graph by hand in its constructor. Each dependency is
 * wrapped with Providers.cached and passed as a provider to the factories that need it. The
 * statements must run in order, because each provider is built only after the providers it
 * receives. Two DelegateProviders, listenerRegistry and holderRegistry, start out unbound. This
 * lets factories take them before their targets exist, which breaks cycles: holderProvider needs
 * listenerRegistry, while listenerProvider needs packProvider, which needs holderRegistry.
 */
package app.transfer;

import app.mlkit.ObjectWrapper;
import app.ui.ProductCardUi;
import app.auth.JwtVerifier;
import app.core.ClientFactory;
import app.shared.ComposeUtils;

import java.util.concurrent.Executor;

public final class ServiceGraph {
    public final ApplicationModule application;
    public app.internal.Provider<FileStore> fileStoreProvider;
    public app.internal.Provider<BaseFragment> cacheProvider;
    public app.internal.Provider<Settings> settingsProvider;
    public app.internal.Provider<Executor> executorProvider;
    public app.internal.Provider<ChunkStore> chunkStoreProvider;
    public app.internal.DelegateProvider listenerRegistry;
    public app.internal.DelegateProvider holderRegistry;
    public app.internal.Provider<ModuleRegistry> moduleProvider;
    public app.internal.Provider<FileHandler> fileProvider;
    public app.internal.Provider<SliceHandler> sliceProvider;
    public app.internal.Provider<TransferHandler> transferProvider;
    public app.internal.Provider<app.client.TransferClient> clientProvider;
    public app.internal.Provider<ChunkHandler> chunkProvider;
    public app.internal.Provider<TaskHandler> taskProvider;
    public app.internal.Provider<ApiHandler> apiProvider;
    public app.internal.Provider<Separator> sessionProvider;
    public app.internal.Provider<String> packageNameProvider;
    public VersionStore versionStore;
    public app.internal.Provider<TransferManager> transferManagerProvider;

    public ServiceGraph (ApplicationModule application_arg) {
        application = application_arg;
        // Handed directly, not through a provider, to the factories that take it.
        versionStore =  new VersionStore(application_arg);
        fileStoreProvider =  app.internal.Providers.cached(new ObjectWrapper(versionStore, 9));
        // Built from the same factory class as sessionProvider, but with fileStoreProvider and a
        // different final argument.
        cacheProvider =  app.internal.Providers.cached(new  BlogService( versionStore,  fileStoreProvider, 1));
        settingsProvider =  app.internal.Providers.cached(ComposeUtils.SETTINGS);
        sessionProvider =  app.internal.Providers.cached(new  BlogService( versionStore,  settingsProvider, 0));
        packageNameProvider =  app.internal.Providers.cached(new  SubscriptionUiState( versionStore, 1));
        // Unbound here; it receives listenerProvider at the end, after every factory that takes it
        // has been built.
        listenerRegistry =  new app.internal.DelegateProvider();

        executorProvider =  app.internal.Providers.cached(app.concurrent.ExecutorFactory.INSTANCE);
        chunkStoreProvider =  app.internal.Providers.cached(new  AppConfig2( cacheProvider,  listenerRegistry,  settingsProvider,  executorProvider));
        // Unbound until holderProvider exists, even though moduleProvider takes it first.
        holderRegistry =  new  app.internal.DelegateProvider();

        moduleProvider =  app.internal.Providers.cached(new  app.modules.ModuleFactory( cacheProvider,  listenerRegistry,  holderRegistry,  settingsProvider));
        fileProvider =  app.internal.Providers.cached(new app.files.FileFactory( cacheProvider, 9));
        sliceProvider =  app.internal.Providers.cached(new  SubscriptionUiState( cacheProvider, 0));
        transferProvider =  app.internal.Providers.cached(new  app.handlers.TransferFactory( cacheProvider,  listenerRegistry,  chunkStoreProvider,  executorProvider,  settingsProvider));
        clientProvider =  app.internal.Providers.cached(ClientFactory.DEFAULT);
        chunkProvider =  app.internal.Providers.cached(new  IndexedFactory( cacheProvider,  listenerRegistry,  clientProvider, 1));
        // The task provider combines the module, file, slice, transfer and chunk providers with an
        // extra IndexedFactory built over the chunk store and cache.
        taskProvider =  app.internal.Providers.cached(new  com.google.android.material.datepicker.c_2( chunkStoreProvider,  listenerRegistry,  moduleProvider,  fileProvider,  sliceProvider,  transferProvider,  chunkProvider,  app.internal.Providers.cached(new  IndexedFactory( chunkStoreProvider,  cacheProvider,  app.internal.Providers.cached(new  app.shared.ValueFactory(listenerRegistry, 1)), 0))));
        apiProvider =  app.internal.Providers.cached(ProductCardUi.blockingFlags);
        // It depends on listenerRegistry, which is still unbound, so it can only be given the
        // registry and not the listener itself.
        app.internal.Provider holderProvider =  app.internal.Providers.cached(new  HolderFactory( versionStore,  chunkStoreProvider,  taskProvider,  listenerRegistry,  settingsProvider,  apiProvider,  clientProvider,  executorProvider,  app.internal.Providers.cached(JwtVerifier.DEFAULTS)));
        // each delegate may be bound only once
        if (holderRegistry.delegate != null) {
            throw new IllegalStateException();
        }
        // Bound before packProvider is built, so the PackFactory created next gets a
        // holderRegistry that is already bound.
        holderRegistry.delegate = holderProvider;
        app.internal.Provider packProvider =  app.internal.Providers.cached(new  app.packs.PackFactory( packageNameProvider,  holderRegistry,  settingsProvider,  versionStore,  fileStoreProvider,  executorProvider));
        app.internal.Provider listenerProvider =  app.internal.Providers.cached(new  app.shared.CompositeFactory( versionStore,  sessionProvider,  packProvider, 1));
        // Same single-binding check as for holderRegistry.
        if (listenerRegistry.delegate != null) {
            throw new IllegalStateException();
        }
        // This closes the cycle: every factory given listenerRegistry earlier now resolves through
        // listenerProvider.
        listenerRegistry.delegate = listenerProvider;
        // Built last, since it takes both registries and the chunk store, settings, api and
        // executor providers.
        transferManagerProvider =  app.internal.Providers.cached(new  TransferManagerFactory( cacheProvider,  listenerRegistry,  holderRegistry,  app.internal.Providers.cached(new  app.shared.ValueFactory( versionStore, 2)),  chunkStoreProvider,  settingsProvider,  apiProvider,  executorProvider));
        app.internal.Providers.cached(new  app.bindings.BindingFactory(7,  transferManagerProvider,  versionStore));
    }
}

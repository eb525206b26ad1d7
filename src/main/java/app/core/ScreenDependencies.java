/*
 * Bundles a navigator and a ProductViewState with two lazy holders that are built from the shared
 * provider singletons.
 */
package app.core;

import delegates.Lazy;

public final class ScreenDependencies {

    public final navigation.Navigator navigator;
    public final ProductViewState state;
    public final Lazy pipelineLazy;
    public final Lazy gsonLazy;

    public ScreenDependencies(screens.NavigatorScreen navigatorScreen, ProductViewState productViewState) {
        this.navigator = navigatorScreen;
        this.state = productViewState;
        // Both holders wrap static singletons, so every ScreenDependencies reuses the same
        // provider objects.
        this.pipelineLazy = factories.LazyFactory.lazyOf(PipelineProvider.INSTANCE);
        this.gsonLazy = factories.LazyFactory.lazyOf(GsonProvider.INSTANCE);
    }
}

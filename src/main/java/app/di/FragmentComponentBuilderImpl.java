package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Keeps the app and activity components for later lookups. Both references are final.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final AppComponent component;
    public final ActivityComponent moduleProvider;
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentBuilderImpl(AppComponent appComponent, SingletonComponentImpl singletonComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        this.moduleProvider = activityComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
        return this;
    }

    @Override
    public ComponentMembersInjector build() {
        return new ComponentMembersInjector(component, singletonComponent, moduleProvider);
    }
}

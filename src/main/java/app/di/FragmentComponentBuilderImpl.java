/*
 * Hilt fragment-component builder: it carries the app, activity-retained and activity components
 * and, on build(), passes all three to a new ComponentMembersInjector that fills fragment fields.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final AppComponent component;
    public final ActivityComponent moduleProvider;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public FragmentComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        this.moduleProvider = activityComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
        return this;
    }

    @Override
    public ComponentMembersInjector build() {
        // Each build() returns a new injector, but every injector from one builder shares these
        // same three components.
        return new ComponentMembersInjector(component, activityRetainedComponent, moduleProvider);
    }
}

package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the app graph and an activity module, both fixed at construction.
 */
public final class ComponentFactory implements ViewModelComponentBuilder {

    public final AppComponent appComponent;

    public final SingletonComponentImpl activityComponent;

    public ComponentFactory(AppComponent appComponent, SingletonComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ComponentFactory savedStateHandle(SavedStateHandle savedStateHandle) {
        return this;
    }

    @Override
    public ComponentFactory viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponent(appComponent, activityComponent);
    }

}

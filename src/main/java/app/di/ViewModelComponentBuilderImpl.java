/*
 * Creates ViewModelComponent instances for Hilt. The constructor captures the app component and
 * the retained activity component. savedStateHandle and viewModelLifecycle return this without
 * keeping their argument. build() passes only the two captured components to a new
 * ViewModelComponent, so every call yields a separate component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityComponent;

    public ViewModelComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponent(appComponent, activityComponent);
    }

}

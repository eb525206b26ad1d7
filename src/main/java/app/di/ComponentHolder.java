package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds the app component. The reference is final and never changes after construction.
 */
public final class ComponentHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent component;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public ComponentHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public SingletonComponentImpl build() {
        return new SingletonComponentImpl(component);
    }
}

/*
 * Builds the activity-retained component for Hilt: it keeps the app component and, on build(),
 * hands it to a new ActivityRetainedComponentImpl.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final AppComponent component;

    public ActivityRetainedComponentBuilderImpl(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Returns this same builder, so Hilt's calls can chain before build().
     */
    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(component);
    }
}

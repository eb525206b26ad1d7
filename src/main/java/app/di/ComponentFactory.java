package app.di;

import qs.a_2;

/**
 * Holds the app graph and an activity module, both fixed at construction.
 */
public final class ComponentFactory implements a_2 {

    public final AppComponent appComponent;

    public final ActivityModule activityComponent;

    public ComponentFactory(AppComponent appComponent, ActivityModule activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

}

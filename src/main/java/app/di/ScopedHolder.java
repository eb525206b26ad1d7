package app.di;

/**
 * Keeps the app and activity components for later lookups. Both references are final.
 */
public final class ScopedHolder {
    public final AppComponent component;
    public final ActivityComponent moduleProvider;

    public ScopedHolder(AppComponent appComponent, SingletonComponentImpl singletonComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        this.moduleProvider = activityComponent;
    }
}

package app.di;

/**
 * Holds the app component. The reference is final and never changes after construction.
 */
public final class ComponentHolder {
    public final AppComponent component;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
    }
}

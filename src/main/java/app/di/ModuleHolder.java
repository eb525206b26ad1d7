package app.di;

/**
 * Holds the application, singleton and activity components together. The constructor takes them in
 * a different order from the field declarations.
 */
public final class ModuleHolder {
   public final ActivityComponentImpl activity;
   public final AppComponent component;
   public final SingletonComponentImpl singleton;

   public ModuleHolder(AppComponent component, SingletonComponentImpl singleton, ActivityComponentImpl activity) {
      this.component = component;
      this.singleton = singleton;
      this.activity = activity;
   }
}

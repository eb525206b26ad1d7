package app.di;

/**
 * Holds the application component reference for later lookup.
 */
public final class ApplicationHolder {
   public final AppComponent component;

   public ApplicationHolder(AppComponent component) {
      this.component = component;
   }
}

package app.di;

/**
 * Pairs the application component with a singleton component; SingletonComponentImpl.a() returns
 * one.
 */
public final class ComponentPair {
   public final AppComponent base;
   public final SingletonComponentImpl impl;

   public ComponentPair(AppComponent base, SingletonComponentImpl impl) {
      this.base = base;
      this.impl = impl;
   }
}

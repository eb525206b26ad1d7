package app.di;

/**
 * componentSelf always refers to this instance, so a() pairs the application module with this same
 * component.
 */
public final class SingletonComponentImpl extends ServiceComponentBase {
   public final AppComponent applicationModule;
   public final SingletonComponentImpl componentSelf;
   public du.a_2 provider;

   public SingletonComponentImpl(AppComponent applicationModule) {
      this.componentSelf = this;
      this.applicationModule = applicationModule;
      this.provider = us.a_2.b(new SingletonComponentImpl.ComponentProvider<>());
   }

   @Override
   public final ComponentPair a() {
      return new ComponentPair(this.applicationModule, this.componentSelf);
   }

   @Override
   public final ns.a_2 b() {
      return (ns.a_2) this.provider.get();
   }

   public static final class ComponentProvider<T> implements du.a_2<T> {
      @Override
      public final T get() {
         // Each call to get creates a new instance; b() obtains its value through provider.
         return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
      }
   }
}

package app.di;

/**
 * componentSelf always refers to this instance, so activityComponentBuilder() pairs the application module with this same
 * component.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
   public final AppComponent applicationModule;
   public final ActivityRetainedComponentImpl componentSelf;
   public javax.inject.Provider provider;

   public ActivityRetainedComponentImpl(AppComponent applicationModule) {
      this.componentSelf = this;
      this.applicationModule = applicationModule;
      this.provider = dagger.internal.DoubleCheck.provider(new ActivityRetainedComponentImpl.ComponentProvider<>());
   }

   @Override
   public final ActivityComponentBuilderImpl activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(this.applicationModule, this.componentSelf);
   }

   @Override
   public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (dagger.hilt.android.ActivityRetainedLifecycle) this.provider.get();
   }

   public static final class ComponentProvider<T> implements javax.inject.Provider<T> {
      @Override
      public final T get() {
         // Each call to get creates a new instance; getActivityRetainedLifecycle() obtains its value through provider.
         return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
      }
   }
}

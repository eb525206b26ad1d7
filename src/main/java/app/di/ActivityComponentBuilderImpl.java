/*
 * Collects the activity through a chained setter, then builds an ActivityComponent from it
 * together with the application and retained components fixed at construction.
 */
package app.di;

import android.app.Activity;

import app.scope.ActivityScopeModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the application component with a singleton component;
 * ActivityRetainedComponentImpl.activityComponentBuilder() returns one.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
   public final AppComponent base;
   public final ActivityRetainedComponentImpl impl;

   public ActivityComponentBuilderImpl(AppComponent base, ActivityRetainedComponentImpl impl) {
      this.base = base;
      this.impl = impl;
   }

   public Activity activity;

   @Override
   public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = activity;
      return this;
   }

   /**
    * Each call creates a fresh ActivityScopeModule; call activity() first, since otherwise the
    * component is built with a null activity.
    */
   @Override
   public ActivityComponent build() {
      return new ActivityComponent(base, impl, new ActivityScopeModule(), activity);
   }
}

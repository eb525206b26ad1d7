/*
 * Holds the application, retained and activity components; view() discards its argument and
 * returns this for chaining. build() returns a new ViewMembersInjector made from the application
 * and activity components on each call, so every view shares those same two components.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
   public final ActivityComponent activity;
   public final AppComponent component;
   public final ActivityRetainedComponentImpl singleton;

   public ViewComponentBuilderImpl(AppComponent component, ActivityRetainedComponentImpl singleton, ActivityComponent activity) {
      this.component = component;
      this.singleton = singleton;
      this.activity = activity;
   }

   @Override
   public ViewComponentBuilderImpl view(View view) {
      return this;
   }

   @Override
   public ViewMembersInjector build() {
      return new ViewMembersInjector(component, activity);
   }
}

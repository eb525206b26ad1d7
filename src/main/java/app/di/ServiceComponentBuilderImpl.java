/*
 * Builds a ServiceComponentImpl from the stored AppComponent alone; service() discards its
 * argument and returns this, so each built component receives only the application component,
 * whatever service was passed.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
   public final AppComponent component;

   public ServiceComponentBuilderImpl(AppComponent component) {
      this.component = component;
   }

   @Override
   public ServiceComponentBuilderImpl service(Service service) {
      return this;
   }

   @Override
   public ServiceComponentImpl build() {
      return new ServiceComponentImpl(component);
   }
}

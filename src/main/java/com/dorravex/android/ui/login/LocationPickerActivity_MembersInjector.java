/*
 * Provides a LocationPickerActivity with configuration, the platform LocationManager, the customer
 * registration service and the location picked service. The stored Providers are queried on each
 * injectMembers call, and static helpers write the values to the activity's fields in the order
 * config, location manager, registration service, picked service.
 */
package com.dorravex.android.ui.login;

import android.location.LocationManager;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.account.LocationPickedService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPickerActivity_MembersInjector implements MembersInjector<LocationPickerActivity> {
  private final Provider<VennConfig> vennConfigProvider;

  /**
   * LocationManager is the Android framework type from android.location, and this injector takes
   * whatever instance the provider supplies without obtaining one from a Context itself.
   */
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  private final Provider<LocationPickedService> locationPickedServiceProvider;

  public LocationPickerActivity_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<LocationPickedService> locationPickedServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.customerRegistrationServiceProvider = customerRegistrationServiceProvider;
    this.locationPickedServiceProvider = locationPickedServiceProvider;
  }

  public static MembersInjector<LocationPickerActivity> create(
      Provider<VennConfig> vennConfigProvider, Provider<LocationManager> locationManagerProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<LocationPickedService> locationPickedServiceProvider) {
    return new LocationPickerActivity_MembersInjector(vennConfigProvider, locationManagerProvider, customerRegistrationServiceProvider, locationPickedServiceProvider);
  }

  /**
   * A failure in the location manager provider leaves the configuration set but the registration
   * and picked services unassigned.
   */
  @Override
  public void injectMembers(LocationPickerActivity instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());
    injectLocationPickedService(instance, locationPickedServiceProvider.get());
  }

  public static void injectVennConfig(LocationPickerActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectLocationManager(LocationPickerActivity instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * Uses the same CustomerRegistrationService type as the registration fragments, but each
   * injector gets whatever its own provider returns, so whether they share one instance depends on
   * the binding's scope.
   */
  public static void injectCustomerRegistrationService(LocationPickerActivity instance,
      CustomerRegistrationService customerRegistrationService) {
    instance.customerRegistrationService = customerRegistrationService;
  }

  public static void injectLocationPickedService(LocationPickerActivity instance,
      LocationPickedService locationPickedService) {
    instance.locationPickedService = locationPickedService;
  }
}

/*
 * Gives a VStackImage its one button linker field by reading a single provider in injectMembers
 * and assigning the result through a static method.
 */
package com.dorravex.android.ui.module.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VStackImage_MembersInjector implements MembersInjector<VStackImage> {
  private final Provider<ButtonLinker> buttonLinkerProvider;

  public VStackImage_MembersInjector(Provider<ButtonLinker> buttonLinkerProvider) {
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  public static MembersInjector<VStackImage> create(Provider<ButtonLinker> buttonLinkerProvider) {
    return new VStackImage_MembersInjector(buttonLinkerProvider);
  }

  /**
   * Calls get() on each invocation, so re-injecting replaces the field with the provider's current
   * value.
   */
  @Override
  public void injectMembers(VStackImage instance) {
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectButtonLinker(VStackImage instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}

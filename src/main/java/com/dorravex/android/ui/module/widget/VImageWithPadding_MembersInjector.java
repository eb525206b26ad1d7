/*
 * Sets the buttonLinker field of a VImageWithPadding through Dagger's MembersInjector interface.
 * The injector keeps a Provider<ButtonLinker>, and every injectMembers call fetches a value from
 * it and hands it to the static injectButtonLinker, which writes the field with no checks.
 */
package com.dorravex.android.ui.module.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VImageWithPadding_MembersInjector
    implements MembersInjector<VImageWithPadding> {
  private final Provider<ButtonLinker> buttonLinkerProvider;

  public VImageWithPadding_MembersInjector(Provider<ButtonLinker> buttonLinkerProvider) {
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  public static MembersInjector<VImageWithPadding> create(
      Provider<ButtonLinker> buttonLinkerProvider) {
    return new VImageWithPadding_MembersInjector(buttonLinkerProvider);
  }

  @Override
  public void injectMembers(VImageWithPadding instance) {
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectButtonLinker(VImageWithPadding instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}

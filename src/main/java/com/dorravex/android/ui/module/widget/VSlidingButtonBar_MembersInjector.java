/*
 * Sets the config, button linker and typefaces fields of a VSlidingButtonBar from three providers
 * under Dagger's MembersInjector contract. The providers are stored at construction and resolved
 * only when injectMembers runs.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VSlidingButtonBar_MembersInjector implements MembersInjector<VSlidingButtonBar> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  private final Provider<Typefaces> typefacesProvider;

  /**
   * Keeps the three providers and does no other work.
   */
  public VSlidingButtonBar_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ButtonLinker> buttonLinkerProvider, Provider<Typefaces> typefacesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<VSlidingButtonBar> create(Provider<VennConfig> vennConfigProvider,
      Provider<ButtonLinker> buttonLinkerProvider, Provider<Typefaces> typefacesProvider) {
    return new VSlidingButtonBar_MembersInjector(vennConfigProvider, buttonLinkerProvider, typefacesProvider);
  }

  /**
   * Requests all three values on every call, config first; a failure in one get() leaves the later
   * fields as they were.
   */
  @Override
  public void injectMembers(VSlidingButtonBar instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectVennConfig(VSlidingButtonBar instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Can be called alone to set only the button linker; the value is assigned without any null
   * check.
   */
  public static void injectButtonLinker(VSlidingButtonBar instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  public static void injectTypefaces(VSlidingButtonBar instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}

/*
 * Holds a config provider and a BasketStore provider, and on each injectMembers call takes one
 * value from each and writes them into the view's vennConfig and buttonLinker fields, config
 * first.
 */
package com.dorravex.android.ui.common.widget;

import app.venn.core.BasketStore;
import app.venn.core.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the config and the BasketStore buttonLinker to a ProfileSocialMediaRowView after it
 * has been constructed.
 */
public final class ProfileSocialMediaRowView_MembersInjector implements MembersInjector<ProfileSocialMediaRowView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BasketStore> buttonLinkerProvider;

  public ProfileSocialMediaRowView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BasketStore> buttonLinkerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  public static MembersInjector<ProfileSocialMediaRowView> create(
      Provider<VennConfig> vennConfigProvider, Provider<BasketStore> buttonLinkerProvider) {
    return new ProfileSocialMediaRowView_MembersInjector(vennConfigProvider, buttonLinkerProvider);
  }

  /**
   * Nothing is cached here: calling this twice on the same view asks both providers again and
   * overwrites both fields.
   */
  @Override
  public void injectMembers(ProfileSocialMediaRowView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectVennConfig(ProfileSocialMediaRowView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Assigns whatever it is given, null included, since no check is made on the value.
   */
  public static void injectButtonLinker(ProfileSocialMediaRowView instance,
      BasketStore buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}

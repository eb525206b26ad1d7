package com.dorravex.android.ui;

import android.content.Context;

import app.venn.core.VennConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Built from VennConfig; the Context is read on every get() too, but the view model takes only the
 * config. Each call returns a new TabBarViewModel, so any sharing must come from outside this factory.
 */
public final class TabBarViewModel_Factory implements Factory<TabBarViewModel> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Context> contextProvider;

  public TabBarViewModel_Factory(Provider<VennConfig> vennConfigProvider,
      Provider<Context> contextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TabBarViewModel get() {
    return newInstance(vennConfigProvider.get(), contextProvider.get());
  }

  public static TabBarViewModel_Factory create(Provider<VennConfig> vennConfigProvider,
      Provider<Context> contextProvider) {
    return new TabBarViewModel_Factory(vennConfigProvider, contextProvider);
  }

  public static TabBarViewModel newInstance(VennConfig vennConfig, Context context) {
    return new TabBarViewModel(vennConfig);
  }
}

/*
 * Wires a FilterActivity with a VennConfig, a FilterState and a CategoryRepository; the last is
 * kept under the tagService name in both the provider field and the activity field. Construction
 * stores the three providers. injectMembers later reads one value from each, in the order config,
 * filter state, tagService, and assigns them through static setters.
 */
package com.dorravex.android.ui.discover;

import app.filter.FilterState;
import app.venn.core.VennConfig;
import app.venn.data.CategoryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<FilterState> filterStateProvider;

  private final Provider<CategoryRepository> tagServiceProvider;

  public FilterActivity_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<FilterState> filterStateProvider, Provider<CategoryRepository> tagServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.filterStateProvider = filterStateProvider;
    this.tagServiceProvider = tagServiceProvider;
  }

  public static MembersInjector<FilterActivity> create(Provider<VennConfig> vennConfigProvider,
      Provider<FilterState> filterStateProvider, Provider<CategoryRepository> tagServiceProvider) {
    return new FilterActivity_MembersInjector(vennConfigProvider, filterStateProvider, tagServiceProvider);
  }

  /**
   * filterStateProvider.get() runs once per injection, so whether activities share a FilterState
   * depends on how this provider is bound.
   */
  @Override
  public void injectMembers(FilterActivity instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectFilterState(instance, filterStateProvider.get());
    injectTagService(instance, tagServiceProvider.get());
  }

  public static void injectVennConfig(FilterActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectFilterState(FilterActivity instance, FilterState filterState) {
    instance.filterState = filterState;
  }

  /**
   * The parameter and target field are named tagService although the type is CategoryRepository.
   * The assignment is by field name, so renaming the activity's field means editing this line too.
   */
  public static void injectTagService(FilterActivity instance, CategoryRepository tagService) {
    instance.tagService = tagService;
  }
}

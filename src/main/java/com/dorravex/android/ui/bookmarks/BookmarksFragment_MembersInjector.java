/*
 * Injects four fields into a BookmarksFragment through Dagger's MembersInjector. The constructor
 * and create only store providers. injectMembers resolves each provider and sends the value to a
 * static setter that writes one field. The BookmarksService it supplies is the type that
 * BookmarksService_Factory in this package builds.
 */
package com.dorravex.android.ui.bookmarks;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.category.ProductCellRowContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarksFragment_MembersInjector implements MembersInjector<BookmarksFragment> {
  private final Provider<BookmarksService> bookmarksServiceProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  private final Provider<ProductCellRowContext> productCellRowContextProvider;

  /**
   * Stores the four providers without calling any of them.
   */
  public BookmarksFragment_MembersInjector(Provider<BookmarksService> bookmarksServiceProvider,
      Provider<VennConfig> vennConfigProvider, Provider<TabBarViewModel> tabBarViewModelProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider) {
    this.bookmarksServiceProvider = bookmarksServiceProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
    this.productCellRowContextProvider = productCellRowContextProvider;
  }

  public static MembersInjector<BookmarksFragment> create(
      Provider<BookmarksService> bookmarksServiceProvider,
      Provider<VennConfig> vennConfigProvider, Provider<TabBarViewModel> tabBarViewModelProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider) {
    // Passes the four arguments to the constructor in the same order.
    return new BookmarksFragment_MembersInjector(bookmarksServiceProvider, vennConfigProvider, tabBarViewModelProvider, productCellRowContextProvider);
  }

  /**
   * Assigns bookmarksService, vennConfig, tabBarViewModel and productCellRowContext in that order.
   * An exception from any get() stops the remaining assignments and leaves the later fields as
   * they were.
   */
  @Override
  public void injectMembers(BookmarksFragment instance) {
    injectBookmarksService(instance, bookmarksServiceProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
    injectProductCellRowContext(instance, productCellRowContextProvider.get());
  }

  /**
   * Writes the field directly, so bookmarksService on the fragment must be reachable from this
   * package. It can be called alone to set only this field.
   */
  public static void injectBookmarksService(BookmarksFragment instance,
      BookmarksService bookmarksService) {
    instance.bookmarksService = bookmarksService;
  }

  public static void injectVennConfig(BookmarksFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectTabBarViewModel(BookmarksFragment instance,
      TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }

  public static void injectProductCellRowContext(BookmarksFragment instance,
      ProductCellRowContext productCellRowContext) {
    instance.productCellRowContext = productCellRowContext;
  }
}

/*
 * Wires the activity, bookmark repository and analytics fields of an existing BookmarkView. The
 * three providers are stored at construction and queried only inside injectMembers, in the order
 * activity, repository, analytics, and each value is then passed to its own static setter. Unlike
 * the toolbar injectors here, it supplies no configuration or router.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkView_MembersInjector implements MembersInjector<BookmarkView> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public BookmarkView_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BookmarkView> create(Provider<BaseActivity> baseActivityProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new BookmarkView_MembersInjector(baseActivityProvider, bookmarkRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(BookmarkView instance) {
    // Makes one get() per field per call. A second injectMembers on the same view queries all
    // three providers again and replaces the earlier values.
    injectBaseActivity(instance, baseActivityProvider.get());
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectBaseActivity(BookmarkView instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectBookmarkRepository(BookmarkView instance,
      BookmarkRepository bookmarkRepository) {
    // Stores the reference as passed, null included; nothing here checks it.
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectAnalytics(BookmarkView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

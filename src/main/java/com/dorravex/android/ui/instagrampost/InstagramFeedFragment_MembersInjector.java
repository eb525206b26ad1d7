/*
 * Sets the posts service and base activity fields of an InstagramFeedFragment. The providers kept
 * since construction are queried on every injectMembers call, and each value goes through a static
 * helper that assigns the field directly, so the fragment's fields must be reachable from this
 * package.
 */
package com.dorravex.android.ui.instagrampost;

import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramFeedFragment_MembersInjector implements MembersInjector<InstagramFeedFragment> {
  private final Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  public InstagramFeedFragment_MembersInjector(
      Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    this.shoppableInstagramPostsServiceProvider = shoppableInstagramPostsServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  public static MembersInjector<InstagramFeedFragment> create(
      Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    return new InstagramFeedFragment_MembersInjector(shoppableInstagramPostsServiceProvider, baseActivityProvider);
  }

  /**
   * The service is assigned before the activity, so a failure in the service provider leaves both
   * fields unset, while a failure in the activity provider leaves only the service set.
   */
  @Override
  public void injectMembers(InstagramFeedFragment instance) {
    injectShoppableInstagramPostsService(instance, shoppableInstagramPostsServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  public static void injectShoppableInstagramPostsService(InstagramFeedFragment instance,
      ShoppableInstagramPostsService shoppableInstagramPostsService) {
    instance.shoppableInstagramPostsService = shoppableInstagramPostsService;
  }

  /**
   * Can also be called on its own to replace the activity reference without going through a
   * provider.
   */
  public static void injectBaseActivity(InstagramFeedFragment instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}

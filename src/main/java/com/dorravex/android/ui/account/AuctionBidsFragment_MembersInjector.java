/*
 * Sets the single auctionBidService field on an existing AuctionBidsFragment, taking the value
 * from the stored Provider each time injectMembers runs. The static injectAuctionBidService does
 * the bare assignment and can be used without a provider.
 */
package com.dorravex.android.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionBidsFragment_MembersInjector implements MembersInjector<AuctionBidsFragment> {
  private final Provider<AuctionBidService> auctionBidServiceProvider;

  public AuctionBidsFragment_MembersInjector(Provider<AuctionBidService> auctionBidServiceProvider) {
    this.auctionBidServiceProvider = auctionBidServiceProvider;
  }

  public static MembersInjector<AuctionBidsFragment> create(
      Provider<AuctionBidService> auctionBidServiceProvider) {
    return new AuctionBidsFragment_MembersInjector(auctionBidServiceProvider);
  }

  @Override
  public void injectMembers(AuctionBidsFragment instance) {
    injectAuctionBidService(instance, auctionBidServiceProvider.get());
  }

  /**
   * Overwrites whatever the field held before, and passing null leaves it null.
   */
  public static void injectAuctionBidService(AuctionBidsFragment instance,
      AuctionBidService auctionBidService) {
    instance.auctionBidService = auctionBidService;
  }
}

/*
 * Binds a layout whose root is itself an AuctionBidRowView, exposing that one view both as the
 * root and as a named field. The inflate overloads pass the inflated root to bind, which needs no
 * child lookups and only checks and casts the root.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.account.AuctionBidRowView;

public final class ViewHolderAuctionBidBinding implements ViewBinding {
  @NonNull
  private final AuctionBidRowView rootView;

  /**
   * Holds the same object as rootView, since bind casts the root into both.
   */
  @NonNull
  public final AuctionBidRowView auctionBidRowView;

  private ViewHolderAuctionBidBinding(@NonNull AuctionBidRowView rootView,
      @NonNull AuctionBidRowView auctionBidRowView) {
    this.rootView = rootView;
    this.auctionBidRowView = auctionBidRowView;
  }

  @Override
  @NonNull
  public AuctionBidRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAuctionBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAuctionBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the layout params match the parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_holder_auction_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAuctionBidBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    AuctionBidRowView auctionBidRowView = (AuctionBidRowView) rootView;

    return new ViewHolderAuctionBidBinding((AuctionBidRowView) rootView, auctionBidRowView);
  }
}

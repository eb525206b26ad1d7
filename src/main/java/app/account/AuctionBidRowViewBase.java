/*
 * Base for a FrameLayout row that pulls its dependencies from a Hilt view component inside
 * whichever constructor runs. The component is cast to AuctionBidRowView_GeneratedInjector and the
 * view to AuctionBidRowView, so a different subclass fails with ClassCastException.
 */
package app.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.account.AuctionBidRowView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class AuctionBidRowViewBase extends FrameLayout implements GeneratedComponentManager<Object> {
   public ViewComponentManager componentManager;
   public boolean injected;

   public AuctionBidRowViewBase(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The flag starts false on every new instance, so injection runs exactly once per
      // constructed view.
      if(!this.injected) {
         this.injected = true;
         ((AuctionBidRowView_GeneratedInjector)this.generatedComponent()).injectAuctionBidRowView((AuctionBidRowView)this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // The manager is created on first demand and kept, so every later call returns the component
      // from that same manager.
      if(this.componentManager == null) {
         this.componentManager = new ViewComponentManager(this, false);
      }

      return this.componentManager.generatedComponent();
   }

   /**
    * The annotation marks the API 21 FrameLayout constructor; injection follows the same
    * single-run guard.
    */
   @TargetApi(21)
   public AuctionBidRowViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      if(!this.injected) {
         this.injected = true;
         ((AuctionBidRowView_GeneratedInjector)this.generatedComponent()).injectAuctionBidRowView((AuctionBidRowView)this);
      }
   }
}

/*
 * Injects the auction bid activity's dependencies once its context becomes available, using the
 * activity's lazily built Hilt component.
 */
package app.basket5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.basket.AuctionBidActivity;

public final class AuctionBidInjector implements OnContextAvailableListener {
    public final AuctionBidActivityBase activity;

    public AuctionBidInjector(AuctionBidActivityBase baseActivity) {
        this.activity = baseActivity;
    }

    @Override // OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The flag is set before inject, so a repeated callback does nothing. The cast requires
        // the activity to be an AuctionBidActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((AuctionBidComponent) activity.generatedComponent()).inject((AuctionBidActivity) activity);
        }
    }
}

package app.signup;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dorravex.ui.views.VennButton;

/**
 * Binds the auction info layout; VAuctionInfo looks the children up and hands them in.
 */
public final class DorsaTorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Group errorGroup;
    public final TextView errorMessage;
    public final Group readyGroup;
    public final VennButton tryAgainButton;
    public final ProgressBar loadingView;
    public final TextView currentBidLabel;
    public final TextView currentBidValue;
    public final TextView startingBidLabel;
    public final TextView startingBidValue;
    public final TextView userBidLabel;
    public final TextView userBidValue;

    public DorsaTorBinding(ConstraintLayout rootView, Group errorGroup, TextView errorMessage,
            Group readyGroup, VennButton tryAgainButton, ProgressBar loadingView,
            TextView currentBidLabel, TextView currentBidValue, TextView startingBidLabel,
            TextView startingBidValue, TextView userBidLabel, TextView userBidValue) {
        this.rootView = rootView;
        this.errorGroup = errorGroup;
        this.errorMessage = errorMessage;
        this.readyGroup = readyGroup;
        this.tryAgainButton = tryAgainButton;
        this.loadingView = loadingView;
        this.currentBidLabel = currentBidLabel;
        this.currentBidValue = currentBidValue;
        this.startingBidLabel = startingBidLabel;
        this.startingBidValue = startingBidValue;
        this.userBidLabel = userBidLabel;
        this.userBidValue = userBidValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

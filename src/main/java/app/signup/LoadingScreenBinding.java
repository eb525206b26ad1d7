/*
 * Holds the views of two loading-related screens, told apart by `variant`. Variant 1 is a
 * ConstraintLayout screen with an app bar, a frame, a Lottie animation, a progress bar, a title, a
 * toolbar and a WebView. Variant 0 is a CoordinatorLayout screen with linear containers, a
 * RecyclerView and a fragment container. `getRoot` casts `rootLayout` back to the type its
 * constructor stored.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import binding.CategoryBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public final class LoadingScreenBinding implements CategoryBinding {

    public final android.view.View animationView;

    public final ViewGroup appBar;

    public final ViewGroup frameContainer;
    public final int variant;

    public final android.view.View progressBar;

    public final ViewGroup recyclerList;

    public final ViewGroup rootLayout;

    public final TextView titleText;

    public final ViewGroup webContainer;

    /**
     * Variant 1: the Toolbar is stored in `recyclerList` and the WebView in `webContainer`.
     */
    public LoadingScreenBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, LottieAnimationView lottieAnimationView, ProgressBar progressBar2, TextView textView, Toolbar toolbar, WebView webView) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.appBar = appBarLayout;
        this.frameContainer = frameLayout;
        this.animationView = lottieAnimationView;
        this.progressBar = progressBar2;
        this.titleText = textView;
        this.recyclerList = toolbar;
        this.webContainer = webView;
    }

    /**
     * Variant 0: a TextView fills `progressBar`, a second CoordinatorLayout fills `appBar`, and a
     * LinearLayout fills `animationView`.
     */
    public LoadingScreenBinding(CoordinatorLayout rootview, LinearLayout frameContainer, LinearLayout animationView, TextView titleText, RecyclerView recyclerList, TextView progressBar, CoordinatorLayout appBar, FragmentContainerView webContainer) {
        this.variant = 0;
        this.rootLayout = rootview;
        this.frameContainer = frameContainer;
        this.animationView = animationView;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.progressBar = progressBar;
        this.appBar = appBar;
        this.webContainer = webContainer;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (CoordinatorLayout) this.rootLayout;
            default:
                // Every value other than 0 is treated as a ConstraintLayout root. Only the two
                // constructors set `variant`, so 1 is the only other value that occurs.
                return (ConstraintLayout) this.rootLayout;
        }
    }
}

package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Forwards only animation start and end to the CircularRevealWidget; cancel and repeat events are not
 * forwarded.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget callback;

    public RevealAnimatorListener(final CircularRevealWidget callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        this.callback.buildCircularRevealCache();
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        this.callback.destroyCircularRevealCache();
    }
}

package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forwards only animation start and end to the Revealable; cancel and repeat events are not
 * forwarded.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final Revealable callback;

    public RevealAnimatorListener(final Revealable callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        this.callback.onRevealStart();
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        this.callback.onRevealEnd();
    }
}

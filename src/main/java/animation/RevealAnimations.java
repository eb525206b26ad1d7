/*
 * Builds one AnimatorSet that opens a circular reveal on a widget, from the radius of its current
 * RevealInfo out to endRadius around (x, y). Two animators run together: one moves the widget's
 * RevealInfo property through the library evaluator, the other is the platform circular-reveal
 * clip on the same view. The caller must set a RevealInfo first, because its radius is the start.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimations {

    public static AnimatorSet createRevealAnimator(final CircularRevealWidget revealable, final float x, final float y,
            final float endRadius) {
        // Interpolates from the widget's current RevealInfo toward a new one centred at (x, y)
        // with endRadius, writing each frame through the CIRCULAR_REVEAL property.
        final ObjectAnimator revealInfoAnimator = ObjectAnimator.ofObject(revealable,
                CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                new CircularRevealWidget.RevealInfo(x, y, endRadius));

        final CircularRevealWidget.RevealInfo revealInfo = revealable.getRevealInfo();
        // Without a RevealInfo there is no start radius, so the call fails with
        // IllegalStateException before any clip animator is built.
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }

        final float startRadius = revealInfo.radius;
        final View viewAsView = (View) revealable;
        // The centre is cast to int pixels, so 12.7 becomes 12. The CircularRevealWidget must also be a
        // View.
        final Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal(viewAsView, (int) x, (int) y,
                startRadius, endRadius);

        final AnimatorSet animationSet = new AnimatorSet();
        // Both animators start at the same moment, so the widget's reveal state and the platform
        // clip stay in step; the set is returned unstarted.
        animationSet.playTogether(revealInfoAnimator, circularRevealAnimator);
        return animationSet;
    }
}

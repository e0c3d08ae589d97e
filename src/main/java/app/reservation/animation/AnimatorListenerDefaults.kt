package app.reservation.animation

import android.animation.Animator

/**
 * Only onAnimationStart is left to implement; repeat, end and cancel are no-ops.
 */
interface AnimatorListenerDefaults : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // No-op, default implementation
    }

    override fun onAnimationEnd(animation: Animator) {
        // No-op, default implementation
    }

    override fun onAnimationCancel(animation: Animator) {
        // No-op, default implementation
    }
}

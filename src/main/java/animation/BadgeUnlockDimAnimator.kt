package animation

import android.view.View

/**
 * Fades [view] out to dismiss it; [onEnd] runs when it is gone, and the view's alpha is restored.
 * A view that left the screen meanwhile (its screen was replaced) is not ended.
 */
class BadgeUnlockDimAnimator(private val view: View) {

    fun animateDismiss(onEnd: () -> Unit) {
        view.animate()
            .alpha(0f)
            .setDuration(DURATION_MS)
            .withEndAction {
                if (view.isAttachedToWindow) onEnd()
                view.alpha = 1f
            }
            .start()
    }

    private companion object {
        const val DURATION_MS = 300L
    }
}

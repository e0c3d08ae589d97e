/*
 * Animates a ProgressBar from its current progress to a target value over 700 milliseconds.
 */
package app.ui.extensions

import android.animation.ObjectAnimator
import android.widget.ProgressBar

/**
 * Animation util to animate progress.
 */
fun ProgressBar.animateProgress(progress: Int) {
    ObjectAnimator
        .ofInt(this, "progress", progress)
        .setDuration(700)
        .start()
}

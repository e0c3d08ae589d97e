package app.ui.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

/**
 * Each spec is built on first access and then shared by every caller.
 */
object ShimmerDefaults {
    /**
     * Duration of shimmering effect for Reverse mode (in milliseconds).
     */
    private const val DUR_SHIMMER = 600

    /**
     * Duration of shimmering effect for Restart mode (in milliseconds).
     */
    private const val DUR_SHIMMER_RESTART = 1700

    /**
     * Duration of idling state (in milliseconds).
     */
    private const val FROZEN_DUR = 200

    /**
     * Animation spec for Reverse mode.
     */
    val reverseSpec by lazy {
        // Each run waits 200 ms, then animates for 600 ms, then plays back reversed with the same
        // delay. One back-and-forth takes 1600 ms.
        infiniteRepeatable<Float>(
            animation = tween(
                durationMillis = DUR_SHIMMER,
                delayMillis = FROZEN_DUR
            ),
            repeatMode = RepeatMode.Reverse
        )
    }

    /**
     * Animation spec for Restart mode.
     */
    val restartSpec by lazy {
        // Each cycle waits 200 ms, sweeps for 1700 ms, then jumps back to the start, so one cycle
        // takes 1900 ms.
        infiniteRepeatable<Float>(
            animation = tween(
                durationMillis = DUR_SHIMMER_RESTART,
                delayMillis = FROZEN_DUR
            ),
            repeatMode = RepeatMode.Restart
        )
    }



}

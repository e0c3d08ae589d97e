package app.lottery.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlin.random.Random
import selectroom.lottery.model.SelectRoomLotteryDisplay.LoadedUiState

/** Shows random room indexes while animating and the target index at the end. */
internal class ScrollToIndexAnimator(
    private val target: Float,
    private val loaded: LoadedUiState,
    private val state: MutableState<Float>
) : (Animatable<Float, AnimationVector1D>) -> Unit {

    /** Writes the target once reached, otherwise a random room index. */
    override fun invoke(animateTo: Animatable<Float, AnimationVector1D>) {
        // Exact float equality holds only on the final frame, when Animatable settles on the
        // target; every earlier frame shows a random index.
        if (animateTo.value == target) {
            updateAnimatedFloat(state, animateTo.value)
        } else {
            // The index is drawn from 0 to size minus 1. An empty room list throws here, because
            // the upper bound must exceed 0.
            updateAnimatedFloat(state, Random.nextInt(0, loaded.rouletteItems.size).toFloat())
        }
    }
}

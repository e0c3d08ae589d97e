/*
 * Animates the roulette to the selected room's position in the list, while ScrollToIndexAnimator
 * writes random indexes on each frame and the real one at the end.
 */
package app.lottery.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import selectroom.lottery.model.SelectRoomLotteryDisplay.LoadedUiState

/** Animates to the index of the selected room. */
internal suspend fun ScrollCoroutine(
    loaded: LoadedUiState,
    animatable: Animatable<Float, AnimationVector1D>,
    animateFast: Boolean,
    state: MutableState<Float>
) {
    val rooms = loaded.rouletteItems
    // Takes the first selected room, so with the selected room at position 2 the target is 2f, and
    // with no selected room it is -1f.
    val selectedIndex = rooms.indexOf(rooms.firstOrNull { room -> room.selected }).toFloat()
    // A duration of 0 when animateFast is set makes the animation finish at the target at once.
    animatable.animateTo(
        targetValue = selectedIndex,
        animationSpec = tween(
            durationMillis = if (animateFast) 0 else 4000,
            easing = FastOutSlowInEasing
        ),
        block = ScrollToIndexAnimator(selectedIndex, loaded, state)
    )
}

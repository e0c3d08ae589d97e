package app.lottery.ui

import androidx.compose.runtime.MutableState

// The per-frame writers that the lottery animation callbacks call: each puts the animated value
// into the state that its callback was given.

internal fun updateSpinnerOffset(state: MutableState<Float>, to: Float) {
    state.value = to
}

internal fun updateOffsetX(state: MutableState<Float>, to: Float) {
    state.value = to
}

internal fun updateOffsetY(state: MutableState<Float>, to: Float) {
    state.value = to
}

internal fun updateDiskAngle(state: MutableState<Float>, to: Float) {
    state.value = to
}

internal fun updateAnimatedFloat(state: MutableState<Float>, to: Float) {
    state.value = to
}

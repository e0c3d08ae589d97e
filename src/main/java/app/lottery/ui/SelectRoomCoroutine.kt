package app.lottery.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import selectroom.lottery.model.ButtonAction as ButtonModel

/** Detects a drag gesture and reports its end to the handler. */
internal suspend fun PointerInputScope.SelectRoomCoroutine(onClick: (ButtonModel) -> Unit) {
    // Only a completed drag fires the handler; the drag deltas are deliberately ignored.
    detectDragGestures(onDragEnd = ClickInvoker(onClick), onDrag = IgnoreParamsLambda)
}

package roomdisplay

import app.checkin.roomselection2.SheetState

/** Puts the room suggestion sheet's accept button into, or out of, its in-progress form. */
class RoomDisplayUpdater {
    fun updateState(state: SheetState, loading: Boolean): SheetState = when (state) {
        is SheetState.Data -> state.copy(accept = state.accept.copy(loading = loading))
        else -> state
    }
}

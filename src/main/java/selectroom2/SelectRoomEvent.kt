/*
 * Sealed set of events: parameterless singletons plus SelectEvent, which wraps another event, so a
 * when over them can be exhaustive.
 */
package selectroom2

sealed class SelectRoomEvent {
    data object Back : SelectRoomEvent()

    data object ByView : SelectRoomEvent()
    data object ByLuck : SelectRoomEvent()
    data object Random : SelectRoomEvent()
    data object ConfirmEvent : SelectRoomEvent()

    // Selection of the wrapped option event
    data class SelectEvent(val event: SelectRoomEvent) : SelectRoomEvent()
}

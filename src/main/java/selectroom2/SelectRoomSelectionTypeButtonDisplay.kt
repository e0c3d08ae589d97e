/*
 * Pairs a button title with the event it carries; isLoading defaults to false.
 */
package selectroom2

data class SelectRoomSelectionTypeButtonDisplay(val title: String, val event: SelectRoomEvent, val isLoading: Boolean=false)

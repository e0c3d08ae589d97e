/*
 * Radio option data with title, description, selected flag and carried event, none defaulted.
 */
package selectroom2

data class SelectRoomSelectionTypeRadioButtonDisplay(val title: String, val description: String, val selected: Boolean, val event: SelectRoomEvent)

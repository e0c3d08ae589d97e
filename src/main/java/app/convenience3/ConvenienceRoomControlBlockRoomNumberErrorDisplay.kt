/*
 * Message plus an optional number, held by the room control block.
 */
package app.convenience3

data class ConvenienceRoomControlBlockRoomNumberErrorDisplay(
    val message: String,
    val number: String?
)

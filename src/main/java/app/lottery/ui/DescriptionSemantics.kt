/*
 * Builds a spoken description pairing the room label with the room number, so accessibility
 * services read which room was drawn.
 */
package app.lottery.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import selectroom.lottery.model.SelectRoomLotteryDisplay.LoadedUiState
import app.domain.hotel.HotelRoom

/** Sets the content description from the room number. */
internal class DescriptionSemantics(
    private val loaded: LoadedUiState,
    private val room: HotelRoom?
) : (SemanticsPropertyReceiver) -> Unit {

    /** Applies description semantics. */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Falls back to rouletteRoomValue when the room or its number is null, so the text reads
        // "label: value" and never shows "null".
        semantics.contentDescription =
            "${loaded.rouletteLabelRoom}: ${room?.number ?: loaded.rouletteRoomValue}"
    }
}

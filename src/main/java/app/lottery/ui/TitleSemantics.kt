/*
 * Builds a spoken description pairing the view label with the room's view name, so accessibility
 * services can read it aloud.
 */
package app.lottery.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import selectroom.lottery.model.SelectRoomLotteryDisplay.LoadedUiState
import app.domain.hotel.HotelRoom

/** Sets the content description from the room's view name. */
internal class TitleSemantics(
    private val loaded: LoadedUiState,
    private val room: HotelRoom?
) : (SemanticsPropertyReceiver) -> Unit {

    /** Applies title semantics. */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Falls back to rouletteRoomViewValue when the room or its view is null, so the text
        // always reads "label: value".
        semantics.contentDescription =
            "${loaded.rouletteLabelView}: ${room?.view?.name ?: loaded.rouletteRoomViewValue}"
    }
}

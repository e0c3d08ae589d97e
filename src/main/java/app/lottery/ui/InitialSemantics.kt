package app.lottery.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import selectroom.lottery.model.SelectRoomLotteryDisplay.LoadedUiState
import app.domain.hotel.HotelRoom

/** Sets the content description from the first character of the room number. */
internal class InitialSemantics(
    private val loaded: LoadedUiState,
    private val room: HotelRoom?
) : (SemanticsPropertyReceiver) -> Unit {

    /** Applies initial letter semantics. */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The fallback also covers an empty room number, since firstOrNull returns null when there
        // is no first character.
        semantics.contentDescription =
            "${loaded.rouletteLabelFloor}: ${room?.number?.firstOrNull()?.toString() ?: loaded.rouletteFloorValue}"
    }
}

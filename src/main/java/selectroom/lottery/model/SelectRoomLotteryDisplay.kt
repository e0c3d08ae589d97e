package selectroom.lottery.model

import accessibility.AccessibilityData
import androidx.compose.ui.graphics.Color
import app.domain.hotel.HotelRoom
import app.error.model.FullScreenErrorDisplay

/** What the room roulette screen shows: placeholder content, the wheel with its labels, or an error. */
sealed class SelectRoomLotteryDisplay {

    /** Shown, masked, until the rooms for the wheel have been picked (the demo's sample wheel). */
    data class Content(val loadedState: LoadedUiState) : SelectRoomLotteryDisplay()

    data class LoadedUiState(
        val backButton: AccessibilityData,
        val wheelAccessibilityData: AccessibilityData,
        val title: String,
        val rouletteItems: List<RoomRouletteItem>,
        val rouletteLabelRoom: String,
        val rouletteLabelView: String,
        val rouletteLabelFloor: String,
        val rouletteRoomValue: String,
        val rouletteRoomValueAccessibility: String,
        val rouletteFloorValue: String,
        val rouletteRoomViewValue: String,
        val wheelButton: ButtonModel,
        val continueButton: ButtonModel,
    ) : SelectRoomLotteryDisplay()

    data class SelectRoomLotteryErrorDisplay(val display: FullScreenErrorDisplay) : SelectRoomLotteryDisplay()
}

/** One segment of the wheel: the room and its colours; selected marks the room the spin picked. */
data class RoomRouletteItem(
    val room: HotelRoom,
    val backgroundColor: Color,
    val foregroundColor: Color,
    val selected: Boolean,
)

/** A button of the roulette screen and the action that a press sends to the view model. */
data class ButtonModel(
    val text: String,
    val enabled: Boolean,
    val loading: Boolean,
    val action: ButtonAction,
)

sealed class ButtonAction {
    /** Spins the wheel; shouldSpin tells whether the spin came from a swipe. */
    data class Spin(val shouldSpin: Boolean) : ButtonAction()

    data object Continue : ButtonAction()

    data object Dismiss : ButtonAction()
}

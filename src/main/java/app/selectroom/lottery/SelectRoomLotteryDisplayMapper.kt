/*
 * Builds the room roulette screen's display state from a list of rooms and an optional selected
 * room: translated texts, accessibility data, colours for each slot, result labels and the spin
 * and continue buttons. pickRooms produces a shuffled room list from a FloorUiState, and map turns
 * such a list into a LoadedUiState. mapError wraps the shared full-screen error display instead.
 * The class holds no state of its own beyond its injected mappers.
 */
package app.selectroom.lottery

import androidx.compose.ui.graphics.Color
import app.accessibility.AccessibilityDataMapper
import app.domain.hotel.HotelRoom
import app.error.FullScreenErrorDisplayMapper
import app.theme2.AppPalette
import app.translate.Translate
import selectroom.lottery.model.ButtonAction
import selectroom.lottery.model.ButtonModel
import selectroom.lottery.model.RoomRouletteItem
import selectroom.lottery.model.SelectRoomLotteryDisplay
import uistate.FloorUiState
import kotlin.math.max

class SelectRoomLotteryDisplayMapper(
    private val translate: Translate,
    private val errorMapper: FullScreenErrorDisplayMapper,
    private val accessibilityDataMapper: AccessibilityDataMapper,
) {
    /**
     * Cycles through five background and foreground colour pairs by slot index, so slot 0 gets
     * palette9, slot 1 palette7, and slot 5 starts again at palette9.
     */
    private fun getSlotPair(index: Int, size: Int): Pair<Color, Color> {
        val pairs = listOf(
            AppPalette.palette9 to AppPalette.black,
            AppPalette.palette7 to AppPalette.white,
            AppPalette.palette6 to AppPalette.black,
            AppPalette.palette5 to AppPalette.black,
            AppPalette.palette4 to AppPalette.black,
        )

        val totalSlots = size
        val pairCount = pairs.size

        // When the count leaves a remainder of 1, the last slot's index is a multiple of five and
        // would repeat slot 0's pair. Example: size 6, index 5 gives 5 % 5 = 0, so palette6 is
        // used instead of palette9.
        return if (index == totalSlots - 1 && totalSlots % pairCount == 1)
            AppPalette.palette6 to AppPalette.black
        else
            pairs[index % pairCount]
    }

    // Repeats the rooms, shuffles them and keeps at most the maximum number of roulette rooms.
    suspend fun pickRooms(data: FloorUiState): List<HotelRoom> {
        // rooms must not be empty, or the division throws ArithmeticException. The max keeps at
        // least one full copy of rooms, so the subList below stays in range. Example: 5 rooms with
        // a maximum of 12 gives 12 / 5 = 2 copies.
        val totalSlots = max(1, data.config.maximumRouletteRooms / data.rooms.size)

        // Copies are added whole before shuffling, so every room appears exactly totalSlots times
        // in the list that is cut below.
        val repeated = buildList {
            repeat(totalSlots) { addAll(data.rooms) }
        }.shuffled()

        // Keeps the first min(rooms.size, maximum) entries of the shuffled copies. Because they
        // come from several copies, a room can appear more than once. Example: 5 rooms with a
        // maximum of 12 keeps 5 of the 10 shuffled entries.
        return repeated.subList(0, if (data.rooms.size > data.config.maximumRouletteRooms) data.config.maximumRouletteRooms else data.rooms.size)
    }

    suspend fun map(
        rooms: List<HotelRoom>,
        selectedRoom: HotelRoom? = null,
    ): SelectRoomLotteryDisplay {
        val backButton =
            accessibilityDataMapper.mapBackButton()

        val wheelAccessibilityData =
            translate.translate(
                key = "accessibility.select_room.roulette_wheel.label"
            ).let { label ->
                accessibilityDataMapper.map(
                    label = label,
                    action = translate.translate(key = "accessibility.select_room.roulette_wheel.action")
                )
            }

        val title = translate.translate(key = "room_roulette.title")

        // Slots are marked selected by comparing room numbers, so every slot whose number matches
        // selectedRoom is selected, including repeats of the same room.
        val rouletteItems = rooms.mapIndexed { index, item ->
            val (bg, fg) = getSlotPair(index, rooms.size)
            RoomRouletteItem(
                item,
                backgroundColor = bg,
                foregroundColor = fg,
                selected = selectedRoom?.number == item.number,
            )
        }

        val rouletteLabelRoom =
            translate.translate(key = "room_roulette.label.room")
        val rouletteLabelView =
            translate.translate(key = "room_roulette.label.view")
        val rouletteLabelFloor =
            translate.translate(key = "room_roulette.label.floor")
        val rouletteRoomValue = selectedRoom?.number ?: "-"
        val rouletteRoomValueAccessibility =
            translate.translate(key = "accessibility.select_room.not_selected.label")
        // The floor is the first character of the room number, for example "305" gives "3". It
        // falls back to "-" when no room is selected or the number is empty.
        val rouletteFloorValue = selectedRoom?.number?.firstOrNull()?.toString() ?: "-"
        val rouletteRoomViewValueValue = selectedRoom?.view?.name ?: "-"

        // The spin button's label switches to the spin-again text once a room is selected. Its
        // second argument is always true.
        val wheelButton = ButtonModel(
            translate.translate(
                if (selectedRoom == null) "room_roulette.button.spin"
                else "room_roulette.button.spin_again"
            ),
            true,
            false,
            ButtonAction.Spin(false),
        )

        // The continue button's second argument follows whether a room is selected, where the spin
        // button always passes true.
        val continueButton = ButtonModel(
            translate.translate(key = "room_roulette.button.continue"),
            selectedRoom != null,
            false,
            ButtonAction.Continue,
        )

        return SelectRoomLotteryDisplay.LoadedUiState(
            backButton = backButton,
            wheelAccessibilityData = wheelAccessibilityData,
            title = title,
            rouletteItems = rouletteItems,
            rouletteLabelRoom = rouletteLabelRoom,
            rouletteLabelView = rouletteLabelView,
            rouletteLabelFloor = rouletteLabelFloor,
            rouletteRoomValue = rouletteRoomValue,
            rouletteRoomValueAccessibility = rouletteRoomValueAccessibility,
            rouletteFloorValue = rouletteFloorValue,
            rouletteRoomViewValue = rouletteRoomViewValueValue,
            wheelButton = wheelButton,
            continueButton = continueButton,
        )
    }

    /**
     * Delegates to the shared full-screen error mapper with the same click callback, which may be
     * null, and wraps its result in this screen's error display type.
     */
    suspend fun mapError(
        throwable: Throwable,
        onPrimaryButtonClicked: (() -> Unit)?,
    ): SelectRoomLotteryDisplay.SelectRoomLotteryErrorDisplay {
        val errorDisplay =
            errorMapper.mapError(throwable, onPrimaryButtonClicked)

        return SelectRoomLotteryDisplay.SelectRoomLotteryErrorDisplay(errorDisplay)
    }

    companion object {}
}

/*
 * Supplies fixed sample data for the room roulette screen. createDisplay wraps the state built by
 * createLoadedState, which assembles the wheel segments, the summary labels and values, and the
 * two buttons entirely from literals. Nothing is read from input or kept between calls. The
 * segment list and the summary texts are separate literals that agree only by hand. Callers that
 * need the loaded state without the Content wrapper can call createLoadedState directly.
 */
package demo

import app.domain.hotel.HotelRoom
import app.domain.hotel.HotelRoomFeature
import app.domain.hotel.Intensity
import app.theme2.AppPalette
import accessibility.AccessibilityData
import selectroom.lottery.model.ButtonAction as ButtonModel
import selectroom.lottery.model.ButtonModel as RouletteButton
import selectroom.lottery.model.RoomRouletteItem
import selectroom.lottery.model.SelectRoomLotteryDisplay

/**
 * Holds no fields. Every call builds new segment, room, button and accessibility objects, so
 * results from separate calls share none of those instances, apart from the palette colours they
 * reference.
 */
object RoomRouletteDemo {

    /**
     * This always produces the Content variant, so the demo never shows a loading or error state.
     */
    fun createDisplay(): SelectRoomLotteryDisplay =
        SelectRoomLotteryDisplay.Content(loadedState = createLoadedState())

    /**
     * Builds the state in three steps: the segment list, then the two buttons, then the
     * LoadedUiState that bundles them with the title and the summary texts. A segment's room
     * follows the five-room cycle, so the room at zero-based index n is cycle[n mod 5]. For
     * example, index 8 gives 8 mod 5 = 3, which is room 139, the selected segment. When moving the
     * selection, set the new segment to true and the ninth back to false, or two segments end up
     * selected. Both AccessibilityData values get two nulls, so the back button and the wheel
     * carry no accessibility text here.
     */
    fun createLoadedState(): SelectRoomLotteryDisplay.LoadedUiState {

        // Fifteen segments: rooms 101, 203, 323, 139 and 459, repeated three times in the same
        // order and colours. Ids repeat, so an id does not identify one segment; use the list
        // position. Every room shares the same intensity, feature and empty tags, so segments
        // differ only in id and colours. Room 203 alone uses white text on palette7; the rest use
        // black. Only the ninth entry, the second 139, is selected.
        val possibleRooms: List<RoomRouletteItem> = listOf(
            RoomRouletteItem(
                room = HotelRoom(
                    number = "101",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette9,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "203",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette7,
                foregroundColor = AppPalette.white,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "323",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette6,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "139",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette5,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "459",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette4,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "101",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette9,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "203",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette7,
                foregroundColor = AppPalette.white,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "323",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette6,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "139",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette5,
                foregroundColor = AppPalette.black,
                selected = true
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "459",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette4,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "101",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette9,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "203",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette7,
                foregroundColor = AppPalette.white,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "323",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette6,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "139",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette5,
                foregroundColor = AppPalette.black,
                selected = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    number = "459",
                    typeCode = "idk",
                    floor = Intensity.HIGH,
                    view = HotelRoomFeature(
                        codes = listOf("123"),
                        name = "city view",
                        description = "a nice view",
                        image = null,
                    ),
                    attributes = emptyList()
                ),
                backgroundColor = AppPalette.palette4,
                foregroundColor = AppPalette.black,
                selected = false
            ),
        )

        // RouletteButton and ButtonModel are import aliases that swap the model names.
        // RouletteButton is the model's ButtonModel class, and ButtonModel is its ButtonAction
        // type, so ButtonModel.Spin here is an action, not a button. The unnamed third argument
        // comes after named ones. Kotlin binds it by parameter position, so reordering the
        // constructor's parameters would silently rebind it.
        val spinAgainButton = RouletteButton(
            text = "spin again",
            enabled = true,
            false,
            ButtonModel.Spin(false),
        )

        // Built the same way as the spin button, but with the Continue action, which takes no
        // argument. Both buttons are enabled and get the same false third argument, so they differ
        // only in text and action.
        val spinCompleteButton = RouletteButton(
            text = "done, continue",
            enabled = true,
            false,
            ButtonModel.Continue,
        )

        // These summary strings are literals, not derived from possibleRooms. The view value matches
        // every segment's view name and the room value matches their codes only because both were
        // written that way. Editing the segments does not update these texts, so change
        // both together to keep the demo consistent.
        return SelectRoomLotteryDisplay.LoadedUiState(
            backButton = AccessibilityData(null, null),
            wheelAccessibilityData = AccessibilityData(null, null),
            title = "play room roulette",

            rouletteItems = possibleRooms,

            rouletteLabelRoom = "room",
            rouletteRoomValue = "123",
            rouletteRoomValueAccessibility = "not selected",
            rouletteLabelFloor = "floor",
            rouletteFloorValue = "3rd",
            rouletteLabelView = "view",
            rouletteRoomViewValue = "city view",

            wheelButton = spinAgainButton,
            continueButton = spinCompleteButton,
        )
    }

}

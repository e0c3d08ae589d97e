package demo

import app.domain.hotel.HotelRoom
import app.domain.hotel.HotelRoomFeature
import app.domain.hotel.Intensity
import app.theme2.AppColors2
import roulette.ButtonModel
import roulette.RoomRouletteItem
import roulette.RouletteButton
import roulette.SelectRoomLotteryDisplay

/**
 * Fixed sample data for the room roulette display. Nothing in it is loaded or computed.
 */
object RoomRouletteDemo {

    /**
     * This always produces the Loaded variant, so the demo never shows a loading or error state.
     */
    fun createDisplay(): SelectRoomLotteryDisplay =
        SelectRoomLotteryDisplay.Loaded(loadedState = createLoadedState())

    fun createLoadedState(): SelectRoomLotteryDisplay.LoadedUiState {

        // Fifteen segments: rooms 101, 203, 323, 139 and 459, repeated three times in the same
        // order and colours. Ids repeat, so an id does not identify one segment; use the list
        // position. Every room shares the same intensity, feature and empty tags, so segments
        // differ only in id and colours. Room 203 alone uses white text on palette7; the rest use
        // black. Only the ninth entry, the second 139, has isFinalRandomOption set to true.
        val possibleRooms: List<RoomRouletteItem> = listOf(
            RoomRouletteItem(
                room = HotelRoom(
                    id = "101",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette9,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "203",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette7,
                textColor = AppColors2.white,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "323",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette6,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "139",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette5,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "459",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette4,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "101",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette9,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "203",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette7,
                textColor = AppColors2.white,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "323",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette6,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "139",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette5,
                textColor = AppColors2.black,
                isFinalRandomOption = true
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "459",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette4,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "101",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette9,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "203",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette7,
                textColor = AppColors2.white,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "323",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette6,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "139",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette5,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
            RoomRouletteItem(
                room = HotelRoom(
                    id = "459",
                    owningHotelId = "idk",
                    intensity = Intensity.HIGH,
                    feature = HotelRoomFeature(
                        bedTypesId = listOf("123"),
                        shortName = "city view",
                        description = "a nice view",
                    ),
                    tags  = emptyList()
                ),
                backgroundColor = AppColors2.palette4,
                textColor = AppColors2.black,
                isFinalRandomOption = false
            ),
        )

        // The third argument is passed by position after named ones. Kotlin accepts this only
        // while each argument stays in its declared position, so reordering these arguments breaks
        // the call.
        val spinAgainButton = RouletteButton(
            text = "spin again",
            isClickable = true,
            false,
            ButtonModel.Spin(false),
        )

        // This follows the same positional rule as the spin button, with the same false third
        // argument and the Continue model.
        val spinCompleteButton = RouletteButton(
            text = "done, continue",
            isClickable = true,
            false,
            ButtonModel.Continue,
        )

        // These summary strings are literals, not derived from possibleRooms. selectedView matches
        // every segment's shortName and availableBedTypes matches their bedTypesId only because
        // both were written that way. Editing the segments does not update these texts, so change
        // both together to keep the demo consistent.
        return SelectRoomLotteryDisplay.LoadedUiState(
            roomRouletteLegalText = "play room roulette",

            wheelSegments = possibleRooms,

            availableRooms = "room",
            availableBedTypes = "123",
            availableView = "not selected",
            availableFloor = "floor",
            availableIntensity = "3rd",
            availableTags = "view",
            selectedView = "city view",

            spinAgainButton = spinAgainButton,
            spinCompleteButton = spinCompleteButton,
        )
    }

}

package checkin.selectroom.mapper

import accessibility.AccessibilityData
import android.icu.text.MessageFormat
import app.checkin.roomselection2.ReturnCheckinRoomSelectionSheetRoomData as RoomInfo
import app.checkin.roomselection2.ReturnCheckinRoomSelectionSheetButton as SheetButton
import app.checkin.roomselection2.SheetEvent
import app.checkin.roomselection2.SheetState
import app.checkin4.RecommendedHotelRoom
import app.checkin.error.ErrorToast as CheckInError
import app.language2.GetUserLocale
import app.snackbar.Emoji
import app.translate.Translate

class ReturnCheckinRoomSelectionSheetDisplayMapper(
    private val translate: Translate,
    private val getUserLocale: GetUserLocale
) {

    companion object {}

    /**
     * The same stop-emoji error is returned whatever the room, and it is translated at call time.
     */
    suspend fun getError() = CheckInError(
        message = translate.translate("return_checkin.dialog.error_unavailable"),
        emoji = Emoji.STOP
    )

    suspend fun map(
        recommendedRoom: RecommendedHotelRoom
    ): SheetState {
        // The user's locale is resolved before any translation so the floor can be shown as an ordinal.
        val ordinalFormat = MessageFormat("{0,ordinal}", getUserLocale.getLocale())
        // The floor is the room number without its last two characters read as an integer, so
        // "1204" gives floor 12, "302" floor 3 and "12" floor 0. A number with other than digits
        // before its last two makes toInt() throw, and nothing here catches it. A missing view
        // shows as an empty string. The close button
        // has no visible text, so only its accessibility label and action describe it.
        return SheetState.Data(
            title = translate.translate(key = "return_checkin.dialog.title"),
            description = translate.translate(key = "return_checkin.dialog.${recommendedRoom.reason.key}"),
            roomNumber = RoomInfo(
                label = translate.translate(key = "return_checkin.dialog.room_number"),
                text = recommendedRoom.room.number
            ),
            floor = RoomInfo(
                label = translate.translate(key = "return_checkin.dialog.room_floor"),
                text = translate.translate(
                    "return_checkin.dialog.room_floor_format",
                    "[FLOOR]" to " ${
                        ordinalFormat.format(
                            arrayOf(recommendedRoom.room.number.dropLast(2).ifEmpty { "0" }.toInt())
                        )
                    }"
                )
            ),
            view = RoomInfo(
                label = translate.translate(key = "return_checkin.dialog.room_view"),
                text = recommendedRoom.room.view?.name.orEmpty()
            ),
            accept = SheetButton(
                text = translate.translate("return_checkin.dialog.button_accept"),
                event = SheetEvent.Accept,
                accessibilityData = AccessibilityData(
                    label = translate.translate("return_checkin.dialog.button_accept"),
                    action = translate.translate("accessibility_return_checkin.dialog.button_accept.action")
                )
            ),
            decline = SheetButton(
                text = translate.translate("return_checkin.dialog.button_decline"),
                event = SheetEvent.Decline,
                accessibilityData = AccessibilityData(
                    label = translate.translate("return_checkin.dialog.button_decline"),
                    action = translate.translate("accessibility_return_checkin.dialog.button_decline.action")
                )
            ),
            close = SheetButton(
                text = "",
                event = SheetEvent.Close,
                accessibilityData = AccessibilityData(
                    label = translate.translate(key = "accessibility_return_checkin.dialog.close.label"),
                    action = translate.translate("accessibility_return_checkin.dialog.close.action")
                )
            )
        )
    }
}

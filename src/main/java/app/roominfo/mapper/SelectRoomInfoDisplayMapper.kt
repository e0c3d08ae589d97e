package app.roominfo.mapper

import app.accessibility.AccessibilityDataMapper
import app.roominfo.ui.SelectRoomInfoState
import app.translate.Translate

class SelectRoomInfoDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper,
) {
    /** The screen closes rather than goes back, so the button reads as a close button. */
    suspend fun map(): SelectRoomInfoState.Display = SelectRoomInfoState.Display(
        title = translate.translate("select_room_info.title"),
        subtitle = translate.translate("select_room_info.subtitle"),
        accessibilityData = accessibilityDataMapper.mapCloseButton(),
    )
}

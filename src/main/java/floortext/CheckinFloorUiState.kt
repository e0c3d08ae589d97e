package floortext

/** String keys for the check-in floor selector; [CheckinFloorUiStateLoader] swaps each for its text. */
data class CheckinFloorUiState(
    val highTitle: String = "checkin_select_floor.high.title",
    val lowTitle: String = "checkin_select_floor.low.title",
    val highDescription: String = "checkin_select_floor.high.description",
    val lowDescription: String = "checkin_select_floor.low.description",
    val buttonText: String = "checkin_select_floor.button",
    val buttonAccent: String = "checkin_select_floor.button_accent",
    val mobileKeyNote: String = "checkin_select.mobilekey_support",
)

package app.tour.model

sealed class ViewState {
    class Data2(
        val views:List<SelectRoomViewViewDisplay>,
        val lookAroundText:String,
        val previousButtonAccessibilityData: String?,
        val nextButtonAccessibilityData: String?,
        val backButtonAccessibilityData: String?,
        val roomInfo: SelectRoomViewButtonDisplay
    ):ViewState()

    /**
     * Loading still holds a complete Data2, so placeholder content can be drawn in that state.
     */
    class Loading(val placeholderData: Data2):ViewState()
}

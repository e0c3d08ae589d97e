/*
 * Models the room-view screen as one of three states. Data holds the views and the button
 * displays. Loading reuses a whole Data value as its placeholder. Error carries a full-screen
 * error display.
 */
package app.tour.model

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay

sealed class ViewState {
    data class Data(
        val views: List<SelectRoomViewViewDisplay>,
        val lookAroundText: String,
        val previousButtonAccessibilityData: AccessibilityData?,
        val nextButtonAccessibilityData: AccessibilityData?,
        val backButtonAccessibilityData: AccessibilityData?,
        val roomInfo: SelectRoomViewButtonDisplay
    ) : ViewState()

    /**
     * Loading shows a complete Data value as placeholder content, so placeholder content can be
     * drawn in that state.
     */
    data class Loading(val placeholderData: Data) : ViewState()
    /**
     * errorDisplay must be assigned before equals, hashCode or toString runs, since each of them
     * reads the lateinit property.
     */
    class Error : ViewState() {
        lateinit var errorDisplay: FullScreenErrorDisplay

        /**
         * Two Error instances are equal when their displays are equal, which gives this plain
         * class value equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            return errorDisplay == other.errorDisplay
        }

        override fun hashCode(): Int {
            return errorDisplay.hashCode()
        }

        override fun toString(): String {
            return "Error(errorDisplay=$errorDisplay)"
        }
    }
}

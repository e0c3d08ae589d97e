/*
 * Screen states for the booking-code flow: a code-entry step, a name step, a loading state drawn
 * from a Name layout, and a full-screen error.
 */
package reservation.display2

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay

sealed class BookingCodeState {
    data class Code(
        val backButtonAccessibilityData: AccessibilityData?,
        val title: String,
        val description: String,
        val codeField: AddReservationEntryDisplay,
        val pasteButton: AddReservationButtonDisplay,
        val nextButton: AddReservationButtonDisplay,
        val helpButton: AddReservationButtonDisplay,
        val emailButton: AddReservationButtonDisplay
    ) : BookingCodeState()

    data class Name(
        val backButtonAccessibilityData: AccessibilityData? = null,
        val title: String,
        val description: String,
        val nameField: AddReservationEntryDisplay,
        val nextButton: AddReservationButtonDisplay
    ) : BookingCodeState()

    /**
     * Wraps a complete Name state to draw while loading.
     */
    data class Loading(val placeholder: Name) : BookingCodeState()

    /**
     * Creation is restricted, and errorDisplay can be set only from inside this class; reading it
     * before then throws.
     */
    class Error protected constructor() : BookingCodeState() {
        lateinit var errorDisplay: FullScreenErrorDisplay
            private set

        /**
         * Identity short-circuits first; otherwise equality, like hashCode, reads errorDisplay and
         * throws when it is unset.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            return errorDisplay == other.errorDisplay
        }

        override fun hashCode(): Int = errorDisplay.hashCode()

        override fun toString(): String = "Error(errorDisplay=$errorDisplay)"
    }
}

package editguest3

import app.checkin4.ReservationDetails
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData

fun ReservationDetails.resolveSlotCount(data: EditGuestData): Int {
    // Only guest index 1 counts as primary; every other index, including 0, gets the fixed slot
    // count.
    val isPrimaryGuest = data.guestIndex == 1
    val companionRoomGuestSlots = 2

    return when {
        // The primary guest's slot count follows the reservation's guest count.
        isPrimaryGuest -> guestCount()

        // Any guest other than the primary one gets a fixed slot count
        else -> companionRoomGuestSlots
    }
}

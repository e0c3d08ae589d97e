/*
 * Builds the extras card for reservation details. buildExtraItems merges chosen extras, the
 * current room type and still-offered extras into display items, sorted with chosen items first
 * and then by name. map adds the translated header, button and accessibility texts, or returns
 * null when no items remain. The button text depends on the reservation status, the chosen extras
 * and the add-services option.
 */
package ki0

import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.isStayActive
import app.resources2.Strings
import app.translate.Translate
import reservation.display.ReservationDetailsExtraDisplay
import reservation.display.ReservationDetailsExtrasCardDisplay

class ExtrasCardMapper(
    private val roomTypeMapper: RoomTypeMapper,
    private val translate: Translate,
) {
    /**
     * An available extra counts as new when no chosen extra shares its type, so matching is by
     * type only and never by name.
     */
    private fun isExtraNew(reservationDetails: ReservationDetails, extra: ReservationExtra) =
        !reservationDetails.chosenExtras.map { it.type }.contains(extra.type)

    private suspend fun getButtonText(reservationDetails: ReservationDetails): String? {
        val key = if (reservationDetails.chosenExtras.isEmpty())
            "reservation_details.extras_card.add_button"
        else
            "reservation_details.extras_card.edit_button"
        val text = translate.translate(key)
        // The button is hidden when services cannot be added, or when the reservation is not
        // RESERVED unless an in-house late checkout is offered. A null modificationOptionsRalbelor
        // does not hide it, and the text is translated before this check either way.
        return if (reservationDetails.modificationOptionsRalbelor?.canAddServices == false || (reservationDetails.reservation.status != Reservation.ReservationStatus.RESERVED && !hasLateCheckout(reservationDetails)))
            null
        else
            text
    }

    private fun hasLateCheckout(reservationDetails: ReservationDetails): Boolean {
        return if (reservationDetails.reservation.status == Reservation.ReservationStatus.IN_HOUSE)
            reservationDetails.availableExtras.map { it.type }.contains(ReservationExtra.ExtraType.LATE_CHECKOUT)
        else
            false
    }

    private fun buildExtraItems(reservationDetails: ReservationDetails): List<ReservationDetailsExtraDisplay> {
        val chosenExtras = reservationDetails.chosenExtras
            .map {
                ReservationDetailsExtraDisplay(
                    name = it.name,
                    isChosen = true,
                    textStyle = Strings.CHOSEN
                )
            }
        val roomTypeExtras = listOfNotNull(roomTypeMapper.findCurrentRoomType(reservationDetails))
        // Extras of UNSPECIFIED type stay listed even when a chosen extra has the same type.
        val availableExtras = reservationDetails.availableExtras
            .filter { isExtraNew(reservationDetails, it) || it.type == ReservationExtra.ExtraType.UNSPECIFIED }
            .map {
                ReservationDetailsExtraDisplay(
                    name = it.name,
                    isChosen = false,
                    textStyle = Strings.AVAILABLE
                )
            }

        // Outside an active stay, only chosen extras and the room type are shown. If nothing was
        // chosen the list is empty, so the room type alone never makes the card appear.
        return (if (reservationDetails.reservation.isStayActive) {
            chosenExtras + roomTypeExtras + availableExtras
        } else
            if (chosenExtras.isEmpty())
                emptyList()
            else
                chosenExtras + roomTypeExtras
        ).sortedWith(FallbackComparator(DescendingTitleComparator()))
    }

    suspend fun map(reservationDetails: ReservationDetails): ReservationDetailsExtrasCardDisplay? {
        val extras = buildExtraItems(reservationDetails)
        if (extras.isEmpty()) {
            return null
        }
        val header = translate.translate("reservation_details.extras_card.header")
        val buttonText = getButtonText(reservationDetails)
        val buttonAccessibilityAction = translate.translate("accessibility_destination_add_extra_action")
        return ReservationDetailsExtrasCardDisplay(header, extras, buttonText, buttonAccessibilityAction)
    }

    private class DescendingTitleComparator : Comparator<ReservationDetailsExtraDisplay> {
        override fun compare(
            o1: ReservationDetailsExtraDisplay?,
            o2: ReservationDetailsExtraDisplay?
        ) = o2!!.isChosen.compareTo(o1!!.isChosen)
    }

    private class FallbackComparator(private val comparator: Comparator<ReservationDetailsExtraDisplay>) : Comparator<ReservationDetailsExtraDisplay> {
        override fun compare(
            o1: ReservationDetailsExtraDisplay?,
            o2: ReservationDetailsExtraDisplay?
        ): Int =
            comparator.compare(o1, o2)
                .let {
                    if (it == 0)
                        o1!!.name.compareTo(o2!!.name)
                    else
                        it
                }
    }

    companion object
}

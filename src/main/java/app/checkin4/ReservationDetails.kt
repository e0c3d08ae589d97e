/*
 * Bundles a reservation with its hotel's check-in/out configuration and derives several values
 * from them. It picks check-in and check-out times by whether an early check-in or late check-out
 * extra is among chosenExtras, counts guests, and sums the price of extras the caller has switched
 * on. The time getters recompute on every read, so nothing is cached.
 */
package app.checkin4

import app.booking.cancellation.CancellationInfo
import app.hotel4.HotelDetails
import app.common.extension.sumRounded
import app.checkin4.ReservationExtra.ExtraType.EARLY_CHECKIN
import app.checkin4.ReservationExtra.ExtraType.LATE_CHECKOUT
import java.time.ZonedDateTime

data class ReservationDetails(
    private val externalConfirmationCode: String,
    val price: ReservationPriceInfo?,
    val reservation: Reservation,
    val hotelDetails: HotelDetails,
    val ratePlanCode: String,
    val booker: Guest,
    val primaryGuest: Guest,
    val secondGuest: Guest?,
    val rooms: Int,
    val segmentCode: String,
    val assignedRoom: String?,
    val roomTypeCode: String,
    val chosenExtras: List<ReservationExtra>,
    private val reservationExtraCodes: List<Pair<String, Long>> = emptyList(),
    val availableExtras: List<ReservationExtra> = emptyList(),
    val source: String?,
    val subSource: String?,
    private val isGuaranteedRalbelor: Boolean,
    val hasOpenBalanceRalbelor: Boolean,
    private val isOpenForChargesRalbelor: Boolean,
    val cancellationInfoRalbelor: CancellationInfo?,
    val modificationOptionsRalbelor: ReservationModificationOptions?
) {
    /**
     * Keeps the text before the first hyphen, so "ABC-12" gives "ABC", and a code with no hyphen
     * is kept whole.
     */
    private val shortSegmentCode: String = segmentCode.substringBefore("-")

    /**
     * Only the hour and minute of checkInDateNoTime are replaced, so its date, zone, seconds and
     * nanoseconds carry over. The early branch uses earlyCheckInDefaultTime and never
     * earlyCheckInTime, unlike checkInDateTime().
     */
    val checkInTime: ZonedDateTime
        get() = when {
            chosenExtras.any { it.type == EARLY_CHECKIN } ->
                reservation.checkInDateNoTime.withHour(hotelDetails.checkInOutConfiguration.earlyCheckInDefaultTime.hour)
                    .withMinute(hotelDetails.checkInOutConfiguration.earlyCheckInDefaultTime.minute)

            else -> {
                reservation.checkInDateNoTime.withHour(hotelDetails.checkInOutConfiguration.checkInTime.hour)
                    .withMinute(hotelDetails.checkInOutConfiguration.checkInTime.minute)
            }
        }

    val checkOutTime: ZonedDateTime
        get() = when {
            chosenExtras.any { it.type == LATE_CHECKOUT } -> reservation.checkOutDateNoTime.withHour(hotelDetails.checkInOutConfiguration.lateCheckOutTime.hour)
                .withMinute(hotelDetails.checkInOutConfiguration.lateCheckOutTime.minute)
            else -> reservation.checkOutDateNoTime.withHour(hotelDetails.checkInOutConfiguration.checkOutTime.hour)
                .withMinute(hotelDetails.checkInOutConfiguration.checkOutTime.minute)
        }

    /**
     * Only the primary and second guest are counted, so the result is 1 or 2 whatever the value of
     * rooms.
     */
    fun guestCount(): Int = if (secondGuest != null) 2 else 1

    fun isA1KRoomType(): Boolean = roomTypeCode == "A1K"

    fun isGuaranteed(): Boolean = isGuaranteedRalbelor

    fun isOpenForCharges(): Boolean = isOpenForChargesRalbelor

    /**
     * With invisibleOnly set, only complementary extras pass; otherwise every extra passes.
     */
    private fun isExtraIncluded(invisibleOnly: Boolean, extra: ReservationExtra): Boolean {
        return if (invisibleOnly) {
            extra.isComplementary
        } else {
            true
        }
    }

    /**
     * An available extra counts only if its uuid maps to true, and missing or false entries drop
     * it. For example, subtotals a=5.0 and b=3.5 with {a:true, b:false} give 5.0.
     */
    fun totalExtrasPrice(modifiedExtras: Map<String, Boolean>, invisibleOnly: Boolean = false) : Double {
        return availableExtras
            .filter { modifiedExtras[it.uuid] == true && isExtraIncluded(invisibleOnly, it) }
            .map { it.subTotal }
            .sumRounded(2)
    }

    companion object {}
}

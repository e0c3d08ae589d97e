/*
 * Builds the per-day housekeeping screen state from a reservation and its per-day opt attributes.
 * The schedule mapper turns the attributes into day rows, and the row statuses decide whether
 * opting can still change. The header, the footer and the translated citizen-movement banner are
 * assembled around those rows. The donation counts opted-out days between the first and the last
 * attribute, multiplies them by a fixed amount, and formats the result in the hotel currency.
 */
package housekeeping6

import app.checkin4.ReservationDetails
import app.housekeeping.HousekeepingPerDayDisplay
import app.hotel4.HotelDetails
import app.translate.Translate
import pricing.PriceCurrencyMapper
import housekeeping3.HousekeepingOptStatus
import housekeeping3.HousekeepingPerDayAttribute
import java.text.NumberFormat

class HousekeepingPerDayDisplayMapper(
    private val housekeepingScheduleDisplayMapper: HousekeepingPerDayScheduleDisplayMapper,
    private val translate: Translate,
    private val housekeepingPerDayHeaderDisplayMapper: HousekeepingPerDayHeaderMapper,
    private val housekeepingPerDayFooterDisplayMapper: HousekeepingPerDayFooterDisplayMapper,
    private val currencyMapper: PriceCurrencyMapper
) {

    suspend fun map(
        details: ReservationDetails,
        checkedAttributes: List<HousekeepingPerDayAttribute>,
        isFragmentRoot: Boolean,
        shouldShowInfoToast: Boolean = false,
        isLoading: Boolean = true
    ): HousekeepingPerDayDisplay {
        // For example, statuses [OptOut, OptOut, OptIn, OptOutLocked, OptOut] leave three middle
        // days, two of them opted out, so the donation is 2 * 3 = 6.
        val donation = checkedAttributes.countOptOutAttributes()
        val hasCitizenMovementAttribute = donation > 0

        // This is true only when no attribute is plain OptOut, so OptOutLocked days are ignored
        // and an empty list also yields true; the header receives it as isOptedIn.
        val allowsOptOutOnly =
            checkedAttributes.none { it.value == HousekeepingOptStatus.OptOut }

        val dates = housekeepingScheduleDisplayMapper.map(
            reservation = details.reservation,
            dates = checkedAttributes,
            isLoading = isLoading
        )

        // Changes are possible only while some mapped row is still OptIn or OptOut; locked rows do
        // not enable them.
        val allowsOptChanges = dates.any {
            it.attribute.value == HousekeepingOptStatus.OptIn || it.attribute.value == HousekeepingOptStatus.OptOut
        }

        // Missing cleaning options count as no support.
        val supportsCitizenMovement =
            details.hotelDetails.roomControlConfiguration.cleaningOptions?.supportsCitizenMovement ?: false

        // Stays of five or more nights let the header offer switching all days at once.
        val longStay = details.reservation.numberOfNights >= 5

        return HousekeepingPerDayDisplay(
            housekeepingHeader = housekeepingPerDayHeaderDisplayMapper.map(
                isOptedIn = allowsOptOutOnly,
                housekeepingEnabled = allowsOptChanges,
                isFragmentRoot = isFragmentRoot,
                movementSupported = supportsCitizenMovement,
                canSwitchAll = longStay
            ),
            housekeepingFooter = housekeepingPerDayFooterDisplayMapper.map(),
            housekeepingSchedule = dates,
            donatedAmount = donation
                .let { currencyMapper.format(it.toDouble(), formatPrice(details.hotelDetails)).removeSuffix(",00") },
            donatedTitle = translate.translate("citizenmovement.overview.banner.donation_title"),
            donated = hasCitizenMovementAttribute.takeIf { supportsCitizenMovement },
            moreInfo = translate.translate("citizenmovement.overview.banner.donation_description"),
            switchesLoading = false,
            toastTitle = if (shouldShowInfoToast) translate.translate("citizenmovement.overview.banner.no_donation") else null,
            movementSupported = supportsCitizenMovement
        )
    }

    // Donation amount for every opted-out day, leaving out the first and the last entry.
    private fun List<HousekeepingPerDayAttribute>.countOptOutAttributes(): Int =
        drop(1)
            .dropLast(1)
            .count { it.value == HousekeepingOptStatus.OptOutLocked || it.value == HousekeepingOptStatus.OptOut } *
                DONATION_PER_DAY

    private fun formatPrice(hotel: HotelDetails): NumberFormat =
        currencyMapper.numberFormat(hotel.currencyCode)

    companion object {

        private const val DONATION_PER_DAY = 3
    }
}

package housekeeping6

import app.checkin4.ReservationDetails
import app.housekeeping.HousekeepingPerDayDisplay
import app.hotel4.HotelDetails
import app.translate.Translate
import currency.PriceCurrencyMapper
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
        // This is an amount, not a day count. With six attributes and three of the middle four
        // opted out (locked or not), it is 3 × 3 = 9.
        val donation = checkedAttributes.countOptOutAttributes()
        val hasCitizenMovementAttribute = donation > 0

        // Only a plain OptOut makes this false; an OptOutLocked attribute still leaves it true.
        val allowsOptOutOnly =
            checkedAttributes.none { it.value == HousekeepingOptStatus.OptOut }

        val dates = housekeepingScheduleDisplayMapper.mapDates(
            details = details.reservation,
            checkedAttributes = checkedAttributes,
            isLoading = isLoading
        )

        // Locked statuses don't count, so this is false when every date is locked or has another
        // status.
        val allowsOptChanges = dates.any {
            it.attribute.value == HousekeepingOptStatus.OptIn || it.attribute.value == HousekeepingOptStatus.OptOut
        }

        // Missing configuration content counts as no citizen movement support.
        val supportsCitizenMovement =
            details.hotelDetails.roomControlConfiguration.content?.supportsCitizenMovement ?: false

        // Five or more nights counts as a long stay.
        val longStay = details.reservation.numberOfNights >= 5

        // The ",00" ending is dropped only when the formatter prints exactly that, so "9,00"
        // becomes "9". The attribute flag becomes null when citizen movement isn't supported.
        return HousekeepingPerDayDisplay(
            header = housekeepingPerDayHeaderDisplayMapper.map(
                allowsOptOutOnly = allowsOptOutOnly,
                allowsOptChanges = allowsOptChanges,
                isFragmentRoot = isFragmentRoot,
                citizenMovement = supportsCitizenMovement,
                longStay = longStay
            ),
            footer = housekeepingPerDayFooterDisplayMapper.map(),
            scheduleDisplay = dates,
            donationAmount = donation
                .let { currencyMapper.format(it, formatPrice(details.hotelDetails)).removeSuffix(",00") },
            donationTitle = translate("citizenmovement.overview.banner.donation_title"),
            hasCitizenMovementAttribute = hasCitizenMovementAttribute.takeIf { supportsCitizenMovement },
            donatedText = translate("citizenmovement.overview.banner.donation_description"),
            infoToastVisibility = false,
            infoToast = if (shouldShowInfoToast) translate("citizenmovement.overview.banner.no_donation") else null,
            citizenMovement = supportsCitizenMovement
        )
    }

    // Donation amount for every opted-out day, leaving out the first and the last entry.
    private fun List<HousekeepingPerDayAttribute>.countOptOutAttributes(): Int =
        drop(1)
            .dropLast(1)
            .count { it.value == HousekeepingOptStatus.OptOutLocked || it.value == HousekeepingOptStatus.OptOut } *
                DONATION_PER_DAY

    private fun formatPrice(hotel: HotelDetails): NumberFormat =
        currencyMapper.formatter(hotel.currencyCode)

    companion object {

        private const val DONATION_PER_DAY = 3
    }
}

/*
 * Builds the ordered list of cards for a reservation's overview screen. map fetches the user
 * profile once and then calls one builder per card in a fixed order: header, change dates,
 * housekeeping, booker, guests, invoice, extras, open balance and cancel. Most builders return
 * null when their card should not show, and filterNotNull drops those, so the list order is the
 * screen order. Results from the availability checks and the landing check are read with
 * getOrNull, and a failure or null counts as false. The card dates use a localized pattern.
 */
package app.details.overview

import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import app.checkin4.CheckinStatesData
import app.checkin4.Reservation
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.hasMultipleChildren
import app.invoice.card.InvoiceAddressCardMapper
import ki0.ExtrasCardMapper
import app.mapper4.BookerCardMapper
import app.mapper4.GuestsCardMapper
import app.profile.UserProfile
import app.reservation.overview.BookerDisplay
import app.reservation.overview.ButtonDisplay
import app.reservation.overview.CancelDisplay
import app.reservation.overview.ExtrasDisplay
import app.reservation.overview.GuestsDisplay
import app.reservation.overview.HousekeepingDisplay
import app.reservation.overview.InvoiceDisplay
import app.reservation.overview.ModifyBookingDisplay
import app.reservation.overview.OpenBalanceDisplay
import app.reservation.overview.OverviewAction
import app.reservation.overview.OverviewDisplay
import app.tresult.getOrNull
import app.translate.Translate
import housekeeping.HousekeepingTextProvider
import app.housekeeping5.ShouldShowHousekeepingLanding
import locale.LocalizedDateTimeFormatter
import profile2.GetProfile
import reservation.checkin2.CheckinAvailabilityCheck
import reservation.checkin2.DigitalKeyAvailabilityCheck
import reservation.checkin2.MobileKeyAvailabilityCheck
import ki0.HousekeepingCardMapper
import ki0.ReservationDetailsOpenBalanceCardMapper
import java.time.ZonedDateTime

/**
 * Each field is an injected collaborator. The three availability checks are used as permissions:
 * the mobile key check decides date changes, the digital key check decides guest detail edits, and
 * the check-in check decides adding guests.
 */
class ReservationDetailsOverviewMapper(
    private val translate: Translate,
    private val headerMapper: ReservationDetailsOverviewHeaderMapper,
    private val bookerCardMapper: BookerCardMapper,
    private val guestsCardMapper: GuestsCardMapper,
    private val extrasCardMapper: ExtrasCardMapper,
    private val openBalanceCardMapper: ReservationDetailsOpenBalanceCardMapper,
    private val housekeepingCardMapper: HousekeepingCardMapper,
    private val getProfile: GetProfile,
    private val shouldShowHousekeepingLanding: ShouldShowHousekeepingLanding,
    private val housekeepingPerDayErrorProvider: HousekeepingTextProvider,
    private val canModifyReservationDates: MobileKeyAvailabilityCheck,
    private val canModifyReservationGuestsDetails: DigitalKeyAvailabilityCheck,
    private val canModifyReservationGuestAmount: CheckinAvailabilityCheck,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val invoiceAddressCardMapper: InvoiceAddressCardMapper,
) {

    /**
     * Callers may pass null for balance, invoiceAddress and data. These values go unchanged to the
     * builders that use them, and each builder decides what a null means for its own card.
     */
    suspend fun map(
        details: ReservationDetails,
        balance: ReservationDetailedBalance?,
        invoiceAddress: RalbelorInvoiceAddress?,
        data: CheckinStatesData?
    ): List<OverviewDisplay> {
        // A failed profile fetch becomes null. That hides the guests block and the Amadeus invoice
        // block, but not the Ralbelor one.
        val profile = getProfile().getOrNull()
        // The booker card is always built. The other cards are present only when their builder
        // returns a value.
        return listOf(
            headerMapper
                .map(details, data),
            changeDatesBlock(details, balance),
            housekeepingDisplay(details),
            BookerDisplay(bookerCardMapper.map(details.booker)),
            guestsDisplay(details, profile),
            invoiceDisplay(details, profile, invoiceAddress),
            extrasDisplay(details),
            openBalanceDisplay(details, balance),
            cancelDisplay(details),
        ).filterNotNull()
    }

    private suspend fun changeDatesBlock(details: ReservationDetails, balance: ReservationDetailedBalance?): ModifyBookingDisplay? {
        // Comparing with true treats a failed check and a null value the same as a refusal.
        val canModify = canModifyReservationDates.isMobileKeyAvailable(details).getOrNull() == true
        // The block appears only when the check passes and a balance exists with pricePaid exactly
        // 0.0f. A null balance gives null != 0.0f, which is true, so the block is hidden. With
        // pricePaid 12.5f the block is hidden, and with 0.0f it is shown.
        return if (!canModify || balance?.pricePaid != 0.0f) {
            null
        } else ModifyBookingDisplay(
            title = translate.translate("reservation_details.change_dates_block.title"),
            checkinHeader = translate.translate("reservation_details.change_dates_block.checkin.title"),
            checkoutHeader = translate.translate("reservation_details.change_dates_block.checkout.title"),
            actionButton = ButtonDisplay(
                text = translate.translate("reservation_details.change_dates_block.edit_button"),
                action = OverviewAction.BellaRoAction(
                    inMaintenance = details.reservation.hotel.inMaintenance,
                    reservationId = details.reservation.identifier
                ),
                accessibilityAction = translate.translate("accessibility.destination.edit_dates.action"),
            ),
            checkinDate = parseDate(details.checkInTime),
            checkOutDate = parseDate(details.checkOutTime),
        )
    }

    private suspend fun housekeepingDisplay(details: ReservationDetails): HousekeepingDisplay? {
        // Only guests who are in house get housekeeping. Reservations with any other status return
        // null before the card mapper runs.
        if (details.reservation.status != Reservation.ReservationStatus.IN_HOUSE) return null

        // If the card mapper returns null, the whole housekeeping block is hidden.
        val card = housekeepingCardMapper.map(details) ?: return null

        return HousekeepingDisplay(
            cardDisplay = card,
            action = OverviewAction.HousekeepingAction(
                inMaintenance = details.reservation.hotel.inMaintenance,
                reservationId = details.reservation.identifier,
                hotelCode = details.reservation.hotel.code,
                displayLanding = shouldShowHousekeepingLanding(details).getOrNull() == true,
                toastMessage = if (!details.reservation.hasMultipleChildren) {
                    // A reservation without multiple children gets no toast.
                    null
                } else {
                    // The multi-room toast text is fetched only when the reservation has multiple
                    // children.
                    housekeepingPerDayErrorProvider.fetchMultiRoomToastText()
                }
            )
        )
    }

    private suspend fun guestsDisplay(details: ReservationDetails, profile: UserProfile?): GuestsDisplay? {
        if (profile == null) return null

        // The Elvis fallback makes a failed or null result count as not allowed. Editing existing
        // guests and adding new ones depend on two separate checks, so either one can be allowed
        // without the other.
        val canModifyGuests = canModifyReservationGuestsDetails.isDigitalKeyAvailable(details).getOrNull() ?: false
        val canModifyGuestAmount = canModifyReservationGuestAmount.isCheckinAvailable(details).getOrNull() ?: false

        return GuestsDisplay(
            cardDisplay = guestsCardMapper.map(
                details = details,
                userProfile = profile,
                canModifyGuests = canModifyGuests,
                canAddNewGuests = canModifyGuestAmount
            )
        )
    }

    /**
     * This when has no else branch, so as an expression it compiles only because Amadeus and
     * Ralbelor cover every ReservationID case. Only the Amadeus branch needs the profile. The
     * Ralbelor branch passes invoiceAddress on to its mapper even when it is null.
     */
    private suspend fun invoiceDisplay(details: ReservationDetails,
                                       profile: UserProfile?,
                                       invoiceAddress: RalbelorInvoiceAddress?,): InvoiceDisplay? =
        when (details.reservation.identifier){
            is ReservationID.Amadeus ->
                if(profile == null) null
                else invoiceAddressCardMapper.mapAmadeus(details, profile)
            is ReservationID.Ralbelor ->
                invoiceAddressCardMapper.mapRalbelor(details, invoiceAddress)
        }

    private suspend fun extrasDisplay(details: ReservationDetails): ExtrasDisplay? {
        // If there is no extras card, the extras block is hidden.
        val card = extrasCardMapper.map(details) ?: return null

        return ExtrasDisplay(
            cardDisplay = card,
            action = OverviewAction.ValbeMexAction(
                inMaintenance = details.reservation.hotel.inMaintenance,
                reservationId = details.reservation.identifier
            )
        )
    }

    private suspend fun openBalanceDisplay(details: ReservationDetails, balance: ReservationDetailedBalance?): OpenBalanceDisplay? {
        // The open balance card is shown only for IN_HOUSE or RESERVED reservations. Every other
        // status returns null without calling the card mapper.
        return if (details.reservation.status != Reservation.ReservationStatus.IN_HOUSE &&
            details.reservation.status != Reservation.ReservationStatus.RESERVED
        ) {
            null
        } else {
            // overview = true is passed to the card mapper. When the mapper returns null, let is
            // skipped and the block is hidden.
            openBalanceCardMapper.map(details, balance, overview = true)?.let { card ->
                OpenBalanceDisplay(
                    cardDisplay = card,
                    action = OverviewAction.OpenBalanceAction(
                        inMaintenance = details.reservation.hotel.inMaintenance,
                        reservationId = details.reservation.identifier
                    )
                )
            }
        }
    }

    private suspend fun cancelDisplay(details: ReservationDetails): CancelDisplay? {
        // Only a RESERVED booking can be cancelled here. The button always starts with isLoading =
        // false.
        return if (details.reservation.status != Reservation.ReservationStatus.RESERVED) {
            null
        } else {
            CancelDisplay(
                primaryAction = ButtonDisplay(
                    text = translate.translate("reservation_details_overview.cancel_card.cancel"),
                    action = OverviewAction.CancelBookingAction(
                        inMaintenance = details.reservation.hotel.inMaintenance,
                    ),
                    accessibilityAction = translate.translate("accessibility.destination.cancel.action")
                ), isLoading = false
            )
        }
    }

    /**
     * The pattern gives an abbreviated weekday, the day of the month without padding, an
     * abbreviated month and a four-digit year. Names are written in whatever locale the formatter
     * applies.
     */
    private suspend fun parseDate(date: ZonedDateTime): String =
        date.format(localizedDateTimeFormatter.ofPattern("EEE d MMM yyyy"))

    /**
     * The companion object is empty. It still lets extension members be declared on
     * ReservationDetailsOverviewMapper.Companion.
     */
    companion object
}

/*
 * Builds the optional invoice card for a reservation overview by pairing a work card from
 * ProfileMapper with the action a tap should trigger. Both mappers branch on reservation status.
 * Reserved or in-house stays get an invoice-address edit card, history stays get a view-invoice
 * card, and every other status returns null so no card is shown. One mapper fills the card from
 * the user profile; the other uses a separate invoice address and returns null when that address
 * is missing. No state is kept between calls.
 */
package app.invoice.card

import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.profile.UserProfile
import mapper4.ProfileMapper
import app.reservation.overview.InvoiceDisplay
import app.reservation.overview.OverviewAction
import app.translate.Translate
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress

class InvoiceAddressCardMapper(
    private val translate: Translate,
    private val profileMapper: ProfileMapper,
) {
    /**
     * Profile-based variant: the card content comes from the user profile, so the edit action gets
     * null where the other mapper passes an address.
     */
    suspend fun mapAmadeus(
        details: ReservationDetails,
        profile: UserProfile,
    ): InvoiceDisplay? =
        when (details.reservation.status) {
            // Active stays get an edit action keyed by hotel code and maintenance flag; the card
            // receives only an accessibility label, with no visible action text.
            Reservation.ReservationStatus.RESERVED,
            Reservation.ReservationStatus.IN_HOUSE,
            -> {
                InvoiceDisplay(
                    cardDisplay =
                        profileMapper.createWorkCard(
                            "reservation_details.invoice_address_header",
                            profile,
                            accessibilityAction = translate.translate("accessibility.destination.edit_invoice_address.action"),
                        ),
                    action =
                        OverviewAction.InvoiceAddressAction(
                            details.hotelDetails.hotel.inMaintenance,
                            details.reservation.hotel.code,
                            null,
                        ),
                )
            }

            // Past stays switch to viewing the invoice, which is identified by the reservation
            // identifier instead of the hotel code. Both a visible label and an accessibility
            // label are passed by position.
            Reservation.ReservationStatus.HISTORY ->
                InvoiceDisplay(
                    profileMapper.createWorkCard(
                        "reservation_details.invoice_address_header",
                        profile,
                        translate.translate("reservation_details_overview.invoice_card.view_invoice"),
                        translate.translate("accessibility_destination_invoice_action"),
                    ),
                    OverviewAction.InvoiceAction(
                        inMaintenance = details.hotelDetails.hotel.inMaintenance,
                        reservationId = details.reservation.identifier,
                    ),
                )

            else -> null
        }

    /**
     * Address-based variant with the same status branching, but the card content and the edit
     * action both come from the given address.
     */
    suspend fun mapRalbelor(
        details: ReservationDetails,
        address: RalbelorInvoiceAddress?,
    ): InvoiceDisplay? {
        // A null address hides the card for every status, including history, because this check
        // runs before the status is read.
        if (address == null) return null
        return when (details.reservation.status) {
            Reservation.ReservationStatus.RESERVED,
            Reservation.ReservationStatus.IN_HOUSE,
            -> {
                InvoiceDisplay(
                    cardDisplay =
                        profileMapper.createWorkCard(
                            "reservation_details.invoice_address_header",
                            address,
                            accessibilityAction = translate.translate("accessibility.destination.edit_invoice_address.action"),
                        ),
                    action =
                        OverviewAction.InvoiceAddressAction(
                            details.hotelDetails.hotel.inMaintenance,
                            details.reservation.hotel.code,
                            address,
                        ),
                )
            }

            Reservation.ReservationStatus.HISTORY ->
                InvoiceDisplay(
                    profileMapper.createWorkCard(
                        "reservation_details.invoice_address_header",
                        address,
                        translate.translate("reservation_details_overview.invoice_card.view_invoice"),
                        translate.translate("accessibility_destination_invoice_action"),
                    ),
                    OverviewAction.InvoiceAction(
                        inMaintenance = details.hotelDetails.hotel.inMaintenance,
                        reservationId = details.reservation.identifier,
                    ),
                )

            else -> null
        }
    }

    companion object
}

/*
 * Builds the check-in details display model from a reservation. It combines the translated title
 * and button text with an extras card, a guests card and an optional invoice address card. The map
 * call passes the reservation details to each injected card mapper, and only the guests mapper
 * receives the guest permission flags. The invoice address card appears only for reserved or
 * in-house reservations whose primary guest email matches the profile's. The passed address is
 * used only in the ReservationID.Ralbelor branch.
 */
package checkin.checkdetails.mapper

import app.checkin2.CheckinCheckDetailsDisplay
import app.checkin4.Reservation.ReservationStatus
import app.checkin4.ReservationDetails
import app.checkin4.hasStatusIn
import ki0.ExtrasCardMapper
import app.invoice.card.InvoiceAddressCardMapper
import app.mapper4.GuestsCardMapper
import app.profile.UserProfile
import app.translate.Translate
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CheckinCheckDetailsMapper(
    private val translate: Translate,
    private val guestsCardMapper: GuestsCardMapper,
    private val extrasCardMapper: ExtrasCardMapper,
    private val invoiceAddressCardMapper: InvoiceAddressCardMapper,
) {

    @SuppressWarnings("LongParameterList")
    suspend fun map(
        details: ReservationDetails,
        userProfile: UserProfile,
        canModifyGuests: Boolean,
        canAddNewGuests: Boolean,
        address: RalbelorInvoiceAddress?,
    ): CheckinCheckDetailsDisplay {
        // Named arguments are evaluated in their written order, so the suspend mappers run one
        // after another: extras, then guests, then invoice address.
        return CheckinCheckDetailsDisplay(
            title = translate.translate("checkin.check_details.title"),
            extrasCard = mapExtras(details),
            guestsCard = guestsCardMapper.map(
                details,
                userProfile,
                canModifyGuests,
                canAddNewGuests,
            ),
            invoiceAddressCard = mapInvoiceAddress(details, userProfile, address),
            hotel = details.reservation.hotel,
            button = translate.translate("checkin.check_details.button"),
        )
    }

    private suspend fun mapExtras(
        details: ReservationDetails,
    ) = extrasCardMapper.map(details)

    /**
     * The safe call covers the whole if expression, so the result is null when the status or email
     * check fails, and also when the selected mapper returns null.
     */
    private suspend fun mapInvoiceAddress(
        details: ReservationDetails,
        userProfile: UserProfile,
        address: RalbelorInvoiceAddress?,
    ) = if (details.isReservedOrInHouseForUser(userProfile)) {
        // This `when` must cover every ReservationID type, so adding one forces a branch here.
        // Amadeus reads the profile, while Ralbelor uses the passed address, which may be null.
        when (details.reservation.identifier) {
            is ReservationID.Amadeus -> invoiceAddressCardMapper.mapAmadeus(
                details,
                userProfile,
            )

            is ReservationID.Ralbelor -> invoiceAddressCardMapper.mapRalbelor(
                details,
                address,
            )
        }
    } else {
        null
    }?.cardDisplay

    private fun ReservationDetails.isReservedOrInHouseForUser(
        userProfile: UserProfile,
    ): Boolean {
        // Both parts must hold: an IN_HOUSE reservation whose primary guest email differs from the
        // profile email yields false, so no invoice card is shown.
        return reservation.hasStatusIn(ReservationStatus.RESERVED, ReservationStatus.IN_HOUSE) &&
            (primaryGuest.email == userProfile.email)
    }

    private companion object {}
}

/*
 * Builds the display model for the add or edit guest screen from reservation edit data, with every
 * visible string translated through the injected Translate service. The header switches between
 * edit and add wording. The price banner and its warning emoji appear together, only when there
 * are price implications. The remove button text exists only when removal is allowed.
 */
package editguest2

import app.snackbar.Emoji
import app.translate.Translate
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import editguest3.EditGuestDisplay

class EditGuestDisplayMapper(
    private val translate: Translate,
) {
    companion object {}

    suspend fun map(
        data: EditGuestData,
        hasPriceImplications: Boolean,
        canRemove: Boolean,
    ): EditGuestDisplay {
        // The notification title and description appear only for Ralbelor reservations; otherwise
        // both are null.
        val isRalbelor = data.reservationId is ReservationID.Ralbelor
        // Edit wording needs both an existing guest and non-null formData, so a new guest, or an
        // existing guest with null formData, gets the add header.
        val headerKey = if (!data.newGuest && data.formData != null) {
            "reservation_edit_guest.edit_guest.header"
        } else {
            "reservation_add_guest.add_guest.header"
        }
        return EditGuestDisplay(
            title = translate.translate(headerKey, "[INDEX]" to data.guestIndex.toString()),
            bannerText = if (hasPriceImplications) translate.translate("reservation_edit_guest.new_guest_banner") else null,
            bannerEmoji = if (hasPriceImplications) Emoji.WARNING.emoji else null,
            firstNameHint = translate.translate("reservation_edit_guest.firstname.placeholder"),
            lastNameHint = translate.translate("reservation_edit_guest.lastname.placeholder"),
            emailHint = translate.translate("reservation_edit_guest.email.placeholder"),
            requiredSubtext = translate.translate("reservation_edit_guest.required_fields"),
            primaryButtonText = if (data.newGuest && hasPriceImplications) {
                // "Next" is shown only when adding a new guest whose addition has price
                // implications; every other combination, including a new guest without price
                // implications, gets "Save".
                translate.translate("reservation_add_guest.next_button")
            } else {
                translate.translate("reservation_edit_guest.save_button")
            },
            secondaryButtonText = translate.translate("reservation_add_guest.cancel_button"),
            tertiaryButtonText = if (canRemove) {
                // The [INDEX] placeholder takes guestIndex as text, so guest index 2 puts "2" into
                // the remove label.
                translate.translate("reservation_edit_guest.remove_button", "[INDEX]" to data.guestIndex.toString())
            } else {
                null
            },
            toggleTitle = if (isRalbelor) translate.translate("reservation_edit_guest.notify_title") else null,
            toggleDescription = if (isRalbelor) translate.translate("reservation_edit_guest.notify_description") else null,
        )
    }
}

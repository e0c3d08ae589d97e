/*
 * Builds the guests card for a reservation's details screen: a translated header, an item for the
 * primary guest, and sometimes an item for the second guest. `map` works out edit rights from the
 * reservation status, the user's relations and the caller's flags. It then passes a present guest
 * to `mapGuest`, or hands an absent second guest to `provideMissingGuestDisplay`. Every label
 * comes from the injected `Translate` through suspend calls, with "[INDEX]" replaced by the
 * guest's position. Each edit or add button carries an `EditGuestAction` holding the reservation
 * identifier, segment code, guest index and relation.
 */
package app.mapper4

import cards.GuestCardItem
import cards.GuestsCardDisplay
import app.checkin4.Guest
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.profile.UserProfile
import app.reservation.overview.ButtonDisplay
import app.reservation.overview.OverviewAction
import app.resources2.Strings
import app.translate.Translate
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import editguest3.EditGuestForm

class GuestsCardMapper(
    private val translate: Translate,
) {
    companion object
    
    /**
     * Produces a tag and a two-line body of full name then email; when the guest is not editable
     * the item is returned with no button and no action is built.
     */
    private suspend fun mapGuest(
        numGuests: Int,
        guest: Guest,
        guestIndex: Int,
        isGuestEditable: Boolean,
        guestIsCurrentUser: Boolean,
        reservation: ReservationDetails,
        relation: Reservation.GuestRelation,
    ): GuestCardItem {
        val tagKey = "[INDEX]"
        val guestTag = translate.translate(key = "reservation_details.guest_card.guest_tag", tagKey to guestIndex.toString())
        val guestFullNameAndEmail = "${guest.firstName} ${guest.lastName}\n${guest.email}"
        
        if (!isGuestEditable) {
            return GuestCardItem(guestTag, guestFullNameAndEmail, button = null)
        }
        
        val guestButtonTitleKey = "[INDEX]"
        val guestButtonTitle =
            translate.translate(key = "reservation_details.guest_card.guest.edit_button", guestButtonTitleKey to guestIndex.toString())
        // Only index 1 gets the edit_guest_1 accessibility text; every other index, including 2,
        // uses the edit_guest_2 text.
        val accessibilityAction = if (guestIndex == 1)
            translate.translate("accessibility.destination.edit_guest_1.action")
        else
            translate.translate("accessibility.destination.edit_guest_2.action")
        // The form is prefilled with the guest's current name and email, and `newGuest` is false
        // because this guest already exists; `notify` stays null.
        val action = OverviewAction.EditGuestAction(
            inMaintenance = reservation.reservation.hotel.inMaintenance,
            EditGuestData(
                reservation.reservation.identifier,
                segmentCode = reservation.segmentCode,
                guestIndex,
                relation,
                amadeusGuestId = guest.amadeusGuestId,
                guestIsCurrentUser = guestIsCurrentUser,
                formData = EditGuestForm(
                    firstName = guest.firstName,
                    lastName = guest.lastName,
                    email = guest.email,
                    notify = null,
                ),
                newGuest = false,
            )
        )
        val buttonDisplay = ButtonDisplay(
            guestButtonTitle,
            action,
            accessibilityAction = accessibilityAction,
        )
        return GuestCardItem(guestTag, guestFullNameAndEmail, button = buttonDisplay)
    }
    
    /**
     * Reached only for the second slot when no valid second guest exists. Without edit rights it
     * returns a read-only missing-guest text styled with `Strings.missingGuest` and no button;
     * with edit rights it returns an add prompt and an add button.
     */
    private suspend fun provideMissingGuestDisplay(
        guestIndex: Int,
        reservation: ReservationDetails,
        isSecondGuestEditable: Boolean,
        isNewGuest: Boolean,
        relation: Reservation.GuestRelation,
    ): GuestCardItem {
        if (!isSecondGuestEditable) {
            val guestTag = translate.translate(
                "reservation_details.guest_card.guest_tag",
                "[INDEX]" to guestIndex.toString()
            )
            val missingGuestDescription =
                translate.translate(key = "reservation_details.guest_card.missing_guest.description")
            return GuestCardItem(guestTag, missingGuestDescription, textAppearance = Strings.missingGuest)
        } else {
            val guestTag = translate.translate(
                "reservation_details.guest_card.guest_tag",
                "[INDEX]" to guestIndex.toString()
            )
            val addNewGuestDescription =
                translate.translate(key = "reservation_details.guest_card.add_new_guest.description")
            val guestButtonTitleKey = "[INDEX]"
            val guestButtonTitle =
                translate.translate(key = "reservation_details.guest_card.guest.add_button", guestButtonTitleKey to guestIndex.toString())
            // Only identifier, segment code, index, relation and `newGuest` are passed, so the
            // guest id and form data take `EditGuestData`'s default values.
            val action = OverviewAction.EditGuestAction(
                inMaintenance = reservation.reservation.hotel.inMaintenance,
                EditGuestData(
                    reservation.reservation.identifier,
                    segmentCode = reservation.segmentCode,
                    guestIndex,
                    relation,
                    newGuest = isNewGuest,
                )
            )
            val buttonDisplay = ButtonDisplay(
                guestButtonTitle,
                action,
                accessibilityAction = translate.translate("accessibility.destination.add_guest_2.action"),
            )
            return GuestCardItem(guestTag, addNewGuestDescription, button = buttonDisplay)
        }
    }
    
    /**
     * Primary guest editing requires a RESERVED status and that the user is the BOOKER or
     * GUEST_PRIMARY.
     */
    private fun canEditPrimary(reservation: Reservation): Boolean {
        return reservation.status == Reservation.ReservationStatus.RESERVED && (
            reservation.relations.contains(Reservation.GuestRelation.BOOKER) ||
                reservation.relations.contains(Reservation.GuestRelation.GUEST_PRIMARY)
            )
    }
    
    /**
     * Same rule as `canEditPrimary` but also admits GUEST_SECONDARY, so a secondary guest can edit
     * the second slot while the primary stays read-only.
     */
    private fun canEditAnyGuest(reservation: Reservation): Boolean {
        return reservation.status == Reservation.ReservationStatus.RESERVED &&
            (reservation.relations.contains(Reservation.GuestRelation.BOOKER) ||
                reservation.relations.contains(Reservation.GuestRelation.GUEST_PRIMARY) ||
                reservation.relations.contains(Reservation.GuestRelation.GUEST_SECONDARY))
    }
    
    suspend fun map(
        details: ReservationDetails,
        userProfile: UserProfile,
        canModifyGuests: Boolean,
        canAddNewGuests: Boolean,
    ): GuestsCardDisplay {
        val primaryGuest = details.primaryGuest
        // A second guest with a blank first name, last name or email is treated as absent and goes
        // down the missing-guest path.
        val secondGuest = details.secondGuest
            ?.takeIf { guest ->
                // skip invalid guest data
                guest.firstName.isNotBlank()
                    && guest.lastName.isNotBlank()
                    && guest.email.isNotBlank()
            }
        
        val numberOfGuests = details.reservation.people // this does not rely on second guest
        val relation = details.reservation.guestRelation
        
        // This flag gates the second slot only; the primary guest uses the stricter
        // `canEditPrimary` check.
        val guestEditPrimaryEnabled = canEditAnyGuest(details.reservation) &&
            canModifyGuests
        
        val primaryGuestDisplay = mapGuest(
            numberOfGuests,
            primaryGuest,
            1,
            isGuestEditable = canEditPrimary(details.reservation) && canModifyGuests,
            guestIsCurrentUser = primaryGuest.email == userProfile.email,
            details,
            relation,
        )
        
        val secondGuestDisplay = if (secondGuest != null) {
            mapGuest(
                numberOfGuests,
                secondGuest,
                2,
                isGuestEditable = guestEditPrimaryEnabled,
                guestIsCurrentUser = secondGuest.email == userProfile.email,
                details,
                relation,
            )
        } else if (canAddNewGuests || guestEditPrimaryEnabled) {
            provideMissingGuestDisplay(
                2,
                details,
                isSecondGuestEditable = guestEditPrimaryEnabled,
                isNewGuest = numberOfGuests != 2,
                relation,
            )
        } else {
            null
        }
        
        return GuestsCardDisplay(
            title = translate.translate(key = "reservation_details.guest_card.header"),
            guests = listOf(primaryGuestDisplay, secondGuestDisplay).filterNotNull(),
        )
    }
}

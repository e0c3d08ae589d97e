/*
 * Holds what the guest editing flow passes on: the reservation, segment and guest index, the
 * guest's relation, optional form data, and flags for a new guest or the current user.
 */
package com.ralretia.app.presentation.ui.reservation.details.edit.model

import androidx.annotation.Keep
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import editguest3.EditGuestForm
import app.checkin4.Reservation.GuestRelation as GuestRole
import java.io.Serializable

/**
 * Being Serializable lets navigation put it in a Bundle, and writing it fails if any property
 * value is not serializable.
 */
@Keep
data class EditGuestData(
    val reservationId: ReservationID,
    val segmentCode: String,
    val guestIndex: Int,
    val relation: GuestRole,
    val amadeusGuestId: Long? = null,
    val guestIsCurrentUser: Boolean = false,
    val formData: EditGuestForm? = null,
    val newGuest: Boolean,
): Serializable

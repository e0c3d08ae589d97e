/*
 * One guest's contact details; the guest ID, phone and address may be null.
 */
package app.checkin4

import com.ralretia.app.domain.citizen.model.keep.Address

data class Guest(
    val amadeusGuestId: Long?,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String?,
    val address: Address?
)

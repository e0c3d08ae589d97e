/*
 * Pairs a reservation code with personal details; only the code and names are required.
 */
package app.checkin4

import com.ralretia.app.domain.citizen.model.keep.Address

data class ItalyTaxIdData(
    val reservationCode: String,
    val gender: String?,
    val dateOfBirth: String?,
    val placeOfBirth: String?,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phone: String?,
    val address: Address?
)

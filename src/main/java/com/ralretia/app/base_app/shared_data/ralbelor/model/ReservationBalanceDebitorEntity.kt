/*
 * The debitor on a reservation balance: names, email and personal tax ID, plus optional nested
 * address and company entities. Every field is nullable.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationBalanceDebitorEntity(
    val firstName: String?,
    val name: String?,
    val email: String?,
    val address: ReservationBalanceDebitorAddressEntity?,
    val company: ReservationBalanceDebitorCompanyEntity?,
    val personalTaxId: String?
)

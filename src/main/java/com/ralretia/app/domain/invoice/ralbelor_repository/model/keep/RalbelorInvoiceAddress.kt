package com.ralretia.app.domain.invoice.ralbelor_repository.model.keep

import com.ralretia.app.domain.citizen.model.keep.Address
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

/**
 * Serializable only if Address and ReservationID.Ralbelor are also Serializable; otherwise writing
 * an instance throws NotSerializableException.
 */
data class RalbelorInvoiceAddress(
    val reservationId: ReservationID.Ralbelor,
    val folioId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val address: Address,
    val companyName: String,
    val companyTaxId: String,
    val personalTaxId: String,
    val mayUpdateAddress: Boolean,
) : Serializable

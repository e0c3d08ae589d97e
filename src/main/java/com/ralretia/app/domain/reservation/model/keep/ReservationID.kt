package com.ralretia.app.domain.reservation.model.keep

import java.io.Serializable

sealed class ReservationID(
    val ID: String
) : Serializable {
    /**
     * ID is the decimal text of id. An Ralbelor ID is its string id only, without fallbackIreckonId.
     */
    data class Amadeus(val id: Long) : ReservationID(id.toString())
    data class Ralbelor(val id: String, val fallbackIreckonId: Long) : ReservationID(id)

    /**
     * Throws NullPointerException when called on an Ralbelor ID.
     */
    fun forceAmadeusId(): Long {
        return (this as? Amadeus)?.id!!
    }
}

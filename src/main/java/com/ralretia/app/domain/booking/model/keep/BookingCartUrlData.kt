/*
 * Keeps a cart ID with optional stay dates and room and adult counts, and is Serializable.
 */
package com.ralretia.app.domain.booking.model.keep

import java.io.Serializable
import java.time.LocalDate

data class BookingCartUrlData(
    val cartId: String,
    val arrival: LocalDate?,
    val departure: LocalDate?,
    val rooms: Int,
    val adults: Int,
) : Serializable

/*
 * Takes the ID text before the first hyphen, so "AB-1" gives "AB".
 */
@file:JvmName("ReservationIDKt")

package com.ralretia.app.domain.reservation.model.keep

fun ReservationID.getBookingId(): String {
    return ID.split("-").firstOrNull() ?: ""
}

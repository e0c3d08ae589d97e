/*
 * Stands in for Ralbelor's my-reservation-bff identity documents at rewards-api.example (no part of
 * the app): the passport data that the check-in uploads for a guest of a reservation, encrypted as
 * the app sends it (the RSA-wrapped key and the AES-encrypted data, each Base64), kept per
 * reservation and guest for the run. passport.json adds a stay that asks for passports: pia@mail.example
 * arrives today at the Rome hotel (Italian registration), room 212 already assigned.
 */
package backend

import com.google.gson.JsonObject
import java.util.Base64

object Passport {

    /** The documents received, by reservation code, then by guest ("primary 0", "additional 1"). */
    val documents = mutableMapOf<String, MutableMap<String, JsonObject>>()

    fun register() {
        val bookings = Backend.data("passport").asJsonObject.getAsJsonArray("bookings").objects()
        Reservations.bookings += bookings
        // Pia's hotel opens check-in at midnight on the arrival day (as Checkin's does), so that her stay checks in whatever the time of the run.
        bookings.flatMap(Reservations::reservationsOf).forEach {
            Reservations.hotelOf(it).getAsJsonObject("checkInCheckOutConfiguration").addProperty("earlyCheckinTime", "00:00")
        }
        Backend.route("POST", "rewards-api.example", "/my-reservation-bff/v1/reservations/{reservationCode}/identity-documents") { call ->
            val reservation = Reservations.forCaller(call)
            val sent = call.json.getAsJsonArray("documents")?.objects().orEmpty()
            if (sent.isEmpty()) throw Refused(400, "no documents", "invalid_request")
            val received = sent.map { document ->
                val guest = document.getAsJsonObject("guestType") ?: throw Refused(400, "guestType is missing", "invalid_request")
                val type = guest.get("type")?.asString
                val index = guest.get("index")?.asInt ?: -1
                if (!(type == "primary" && index == 0 || type == "additional" && index >= 0)) {
                    throw Refused(422, "no guest $type $index on the reservation", "invalid_guest")
                }
                listOf("key", "data").forEach { field ->
                    val value = document.get(field)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
                    if (runCatching { Base64.getDecoder().decode(value) }.getOrNull()?.isNotEmpty() != true) {
                        throw Refused(400, "$field is not encrypted data", "invalid_request")
                    }
                }
                "$type $index" to document
            }
            documents.getOrPut(reservation.get("reservationCode").asString) { mutableMapOf() }.putAll(received)
            ok(status = 204)
        }
    }
}

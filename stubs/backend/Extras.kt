/*
 * The stand-in for the extras of a stay (no part of the app): my-reservation-bff's adding of an
 * extra to a reservation and taking one off it, on the reservations that Reservations.kt keeps (whose
 * service offers it serves) at the hotels' prices of hotels.json. An extra added or taken off here
 * stands in the stay's details, its price and its offers from then on.
 */
package backend

import com.google.gson.JsonObject

object Extras {

    private const val SERVICES = "/my-reservation-bff/v1/reservations/{reservationCode}/services"

    fun register() {
        Backend.route("POST", "rewards-api.example", SERVICES) { call ->
            val reservation = open(call)
            val code = call.field("serviceId").removePrefix("S-")
            val service = Hotels.service(code)?.takeIf { offered(reservation, code) } ?: throw Refused(404, "no service $code here", "not_found")
            val booked = reservation.getAsJsonArray("services")
            if (booked.objects().any { it.get("serviceCode").asString == code }) throw Refused(409, "the stay has $code already", "conflict")
            booked.add(service.deepCopy().apply { addProperty("serviceId", "S-$code"); addProperty("serviceCode", code) })
            ok(null, 204)
        }
        Backend.route("DELETE", "rewards-api.example", "$SERVICES/{serviceId}") { call ->
            val booked = open(call).getAsJsonArray("services")
            val service = booked.objects().firstOrNull { it.get("serviceId").asString == call.params["serviceId"] }
                ?: throw Refused(404, "the stay has no service ${call.params["serviceId"]}", "not_found")
            booked.remove(service)
            ok(null, 204)
        }
    }

    private fun offered(reservation: JsonObject, code: String) = Reservations.hotelOf(reservation).getAsJsonArray("reservationExtraServices")
        .objects().any { extra -> extra.getAsJsonArray("serviceCodes").any { it.asString == code } }

    /** The caller's reservation, while extras can still be added to it. */
    private fun open(call: Call): JsonObject = Reservations.forCaller(call).also {
        val status = it.get("status").asString
        if (status != "confirmed" && status != "inHouse") throw Refused(422, "the stay is $status", "invalidReservationStatus")
    }
}

/*
 * The stand-in for the extras of a reservation (no part of the app): my-reservation-bff's service
 * offers (the hotel's extras that the stay does not have yet, priced per day of the stay from
 * offers.json), adding one to the reservation and taking one off it. The reservations are the ones
 * that Reservations.kt keeps; an extra added or taken off here stands in its details from then on.
 */
package backend

import com.google.gson.JsonObject

object Extras {

    private const val BFF = "rewards-api.example"
    private const val SERVICES = "/my-reservation-bff/v1/reservations/{reservationCode}/services"

    fun register() {
        Backend.route("GET", BFF, "$SERVICES/offers") { call ->
            val reservation = open(call)
            val booked = reservation.getAsJsonArray("services").objects().map { it.get("serviceCode").asString }
            val offered = services().filterKeys { it !in booked }
            if (offered.isEmpty()) ok(null, 204) else ok(mapOf("services" to offered.map { (code, service) -> offer(reservation, code, service) }))
        }
        Backend.route("POST", BFF, SERVICES) { call ->
            val reservation = open(call)
            val serviceId = call.field("serviceId")
            val (code, service) = services().entries.firstOrNull { it.value.get("serviceId").asString == serviceId }
                ?: throw Refused(404, "no service $serviceId", "not_found")
            val booked = reservation.getAsJsonArray("services")
            if (booked.objects().any { it.get("serviceCode").asString == code }) throw Refused(409, "the stay has $code already", "conflict")
            booked.add(JsonObject().apply {
                addProperty("serviceId", serviceId); addProperty("serviceCode", code)
                addProperty("pricing", service.get("pricing").asString); addProperty("price", service.get("price").asDouble)
            })
            ok(null, 204)
        }
        Backend.route("DELETE", BFF, "$SERVICES/{serviceId}") { call ->
            val booked = open(call).getAsJsonArray("services")
            val service = booked.objects().firstOrNull { it.get("serviceId").asString == call.params["serviceId"] }
                ?: throw Refused(404, "the stay has no service ${call.params["serviceId"]}", "not_found")
            booked.remove(service)
            ok(null, 204)
        }
    }

    private fun services(): Map<String, JsonObject> =
        Booking.offers.getAsJsonObject("services").entrySet().associate { it.key to it.value.asJsonObject }

    /** The caller's reservation, while extras can still be added to it. */
    private fun open(call: Call): JsonObject = Reservations.forCaller(call).also {
        val status = it.get("status").asString
        if (status != "confirmed" && status != "inHouse") throw Refused(422, "the stay is $status", "invalidReservationStatus")
    }

    private fun offer(reservation: JsonObject, code: String, service: JsonObject): Map<String, Any?> {
        val currency = Booking.currency(reservation.get("hotelCode").asString)
        val perDay = service.get("price").asDouble * if (service.get("pricing").asString == "person") reservation.get("adults").asInt else 1
        val first = Reservations.arrival(reservation).toLocalDate()
        val days = if (service.get("pricing").asString == "None") listOf(first) else (0 until reservation.get("nights").asLong).map { first.plusDays(it) }
        fun amount(gross: Double) = Booking.amount(reservation.get("hotelCode").asString, gross).let {
            mapOf("grossAmount" to gross, "netAmount" to it["totalNetAmount"], "vatType" to "Reduced",
                "vatPercent" to Booking.hotelRates(reservation.get("hotelCode").asString)!!.get("taxRate").asDouble * 100, "currency" to currency)
        }
        return mapOf(
            "service" to mapOf("id" to service.get("serviceId").asString, "code" to code, "pricingUnit" to service.get("pricing").asString,
                "defaultGrossPrice" to mapOf("amount" to service.get("price").asDouble, "currency" to currency)),
            "count" to 1, "totalAmount" to amount(perDay * days.size),
            "prePaymentAmount" to mapOf("amount" to 0.0, "currency" to currency),
            "dates" to days.map { mapOf("serviceDate" to it.toString(), "amount" to amount(perDay), "isDefaultDate" to true, "isMandatory" to false) })
    }
}

/*
 * The stand-in for the reservation backend's check-in and key area (no part of the app):
 * my-reservation-bff's assign-room and check-in actions, the room items (of the free rooms, which
 * Reservations.kt serves, and of the reservation's room), the key cards linked to a stay and whether
 * one more can be linked, and inventory-bff's rooms of a hotel. It works on the reservations of
 * [Reservations] (their room number and status), answers only their guests, and keeps what the calls
 * change for the run. checkin.json holds the inventory's room attributes, the views that the hotels'
 * room configuration names (set on Hotels' data), the early check-in time of the hotels of the stays
 * that it adds to the store (lou in the Amsterdam hotel, arriving today, to check in; noa, who stayed
 * there before, arriving today again; eli, arriving today in the New York hotel), and noa's and eli's profiles.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Checkin {

    private const val BFF = "/my-reservation-bff/v1/reservations/{reservationCode}"
    private val data: JsonObject by lazy { Backend.data("checkin").asJsonObject }

    fun register() {
        val bookings = data.getAsJsonArray("bookings").objects()
        bookings.flatMap { Reservations.reservationsOf(it) }.forEach(::openToday)
        Reservations.bookings += bookings
        data.getAsJsonArray("profiles").objects().forEach { Profiles.all[it["id"].asString] = it }
        // The views of the rooms, which the hotels' room configuration names.
        Hotels.all.forEach { it.getAsJsonObject("roomConfiguration").add("features", data.getAsJsonArray("roomFeatures")) }
        val host = "rewards-api.example"
        Backend.route("PUT", host, "$BFF/actions/assign-room/{roomNumber}") { call ->
            val reservation = reserved(Reservations.forCaller(call))
            val number = call.params.getValue("roomNumber")
            if (Reservations.availableRooms(reservation).none { it["number"].asString == number }) {
                throw Refused(409, "room $number is not free for this stay", "roomNotAvailable")
            }
            reservation.addProperty("roomNumber", number)
            ok(null, 204)
        }
        Backend.route("PUT", host, "$BFF/actions/checkin") { call ->
            val reservation = reserved(Reservations.forCaller(call))
            if (reservation["roomNumber"]?.takeUnless { it.isJsonNull } == null) throw Refused(422, "no room is assigned", "noRoomAssigned")
            if (Reservations.arrival(reservation).toLocalDate() > java.time.LocalDate.now(Hotels.zone(Reservations.hotelOf(reservation)))) {
                throw Refused(422, "the stay has not begun", "invalidArrivalDate")
            }
            reservation.addProperty("status", "inHouse")
            ok(null, 204)
        }
        Backend.route("GET", host, "$BFF/keycards/can-add") { call ->
            val refusal = keycardRefusal(Reservations.forCaller(call))
            ok(mapOf("canAddKeyCard" to (refusal == null), "errorCode" to refusal))
        }
        Backend.route("POST", host, "$BFF/keycards") { call ->
            val reservation = Reservations.forCaller(call)
            val device = call.field("deviceUuid")
            keycardRefusal(reservation)?.let { throw Refused(422, "no more key cards for this stay", it) }
            val keys = reservation.getAsJsonArray("keycards") ?: JsonArray().also { reservation.add("keycards", it) }
            keys.add(JsonObject().apply {
                addProperty("keyNumber", call.json["keyNumber"]?.takeUnless { it.isJsonNull }?.asString)
                addProperty("deviceUuid", device)
            })
            ok(null, 204)
        }
        Backend.route("GET", host, "/inventory-bff/v1/hotels/{hotelCode}/rooms") { call ->
            call.user()
            val hotel = Hotels.byCode(call.params.getValue("hotelCode")) ?: throw Refused(404, "no such hotel", "not_found")
            val occupied = Reservations.bookings.flatMap { Reservations.reservationsOf(it) }
                .filter { it["hotelCode"].asString == hotel["code"].asString && it["status"].asString == "inHouse" }
                .mapNotNull { it["roomNumber"]?.takeUnless { number -> number.isJsonNull }?.asString }
            ok(Hotels.rooms(hotel).map { roomItem(hotel["code"].asString, it["number"].asString, it["type"].asString, it["number"].asString in occupied) })
        }
    }

    /**
     * The hotel of a stay that this area adds opens check-in on the arrival day from checkin.json's
     * early check-in time (midnight), so that lou can check in whatever the time of the run.
     */
    private fun openToday(reservation: JsonObject) {
        Reservations.hotelOf(reservation).getAsJsonObject("checkInCheckOutConfiguration").add("earlyCheckinTime", data["earlyCheckinTime"])
    }

    private fun reserved(reservation: JsonObject): JsonObject =
        reservation.takeIf { it["status"].asString == "confirmed" }
            ?: throw Refused(422, "only a reserved stay can be checked in", "invalidReservationStatus")

    /** Why no more key cards can be linked to the stay (it is not in house, or has them all), or null. */
    private fun keycardRefusal(reservation: JsonObject): String? = when {
        reservation["status"].asString != "inHouse" -> "invalidReservationStatus"
        (reservation.getAsJsonArray("keycards")?.size() ?: 0) >= data["maxKeycards"].asInt -> "amountOfKeycardsExceeded"
        else -> null
    }

    /** A room as the room items give it: its type, its state (clean; occupied or free) and its attributes from checkin.json. */
    fun roomItem(hotelCode: String, number: String, type: String, occupied: Boolean): Map<String, Any?> {
        val attributes = data.getAsJsonObject("roomAttributes").let { all ->
            all.getAsJsonObject("floors").getAsJsonArray(number.take(1)).orEmpty() + all.getAsJsonObject("numbers").getAsJsonArray(number.takeLast(2)).orEmpty()
        }
        return mapOf(
            "roomNumber" to number,
            "roomType" to mapOf("roomTypeCode" to type, "roomTypeId" to "$hotelCode-$type"),
            "status" to mapOf("isOccupied" to occupied, "condition" to "clean", "maintenanceType" to null),
            "attributes" to attributes.map { mapOf("name" to it) },
        )
    }

    private fun JsonArray?.orEmpty(): List<String> = this?.map { it.asString }.orEmpty()
}

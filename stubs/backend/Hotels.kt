/*
 * The stand-in backend's hotel master data (no part of the app): PeltaTor's masterdata/v1 at
 * content.example, the hotels (the list and one hotel's details), a hotel's FAQ and the rate plans,
 * in the language asked for, from hotels.json. Other areas read a hotel (its time zone, currency,
 * check-in and check-out times, its rooms, the prices of its extras) through [Hotels.byCode],
 * [Hotels.rooms] and [Hotels.service].
 */
package backend

import com.google.gson.JsonObject
import java.time.ZoneId

object Hotels {

    private const val HOST = "content.example"
    private val data: JsonObject by lazy { Backend.data("hotels").asJsonObject }

    /** The fields of a hotel that the list gives; its details give all but the FAQ. */
    private val summary = listOf("entryTitle", "entryId", "code", "name", "city", "location", "reservationSourceSystem",
        "mainImage", "heroImage", "availabilityConfiguration")

    val all: List<JsonObject> get() = data.getAsJsonArray("hotels").objects()

    fun byCode(code: String): JsonObject? = all.firstOrNull { it.get("code").asString.equals(code, ignoreCase = true) }

    fun zone(hotel: JsonObject): ZoneId = ZoneId.of(hotel.getAsJsonObject("city").getAsJsonObject("timeZone").get("identifier").asString)

    fun currency(hotel: JsonObject): String = hotel.get("currencyCode").asString

    /** The hotel's rooms, each a number and a room type. */
    fun rooms(hotel: JsonObject): List<JsonObject> = hotel.getAsJsonArray("rooms").objects()

    /** An extra service (by its code) as the hotels sell it: its price and what it is counted by (person, room, None: once). */
    fun service(code: String): JsonObject? = data.getAsJsonObject("services").getAsJsonObject(code)

    fun register() {
        Backend.route("GET", HOST, "/masterdata/v1/hotels") { call ->
            language(call)
            ok(all.map { hotel -> summary.associateWith { hotel.get(it) } })
        }
        Backend.route("GET", HOST, "/masterdata/v1/hotels/{hotelCode}") { call ->
            language(call)
            ok(hotel(call).deepCopy().apply { remove("faq"); remove("rooms") })
        }
        Backend.route("GET", HOST, "/masterdata/v1/hotels/{hotelCode}/faq") { call ->
            language(call)
            ok(hotel(call).get("faq"))
        }
        Backend.route("GET", HOST, "/masterdata/v1/rate-plans/{ratePlanCode}") { call ->
            language(call)
            val name = data.getAsJsonObject("ratePlans").get(call.params.getValue("ratePlanCode"))
                ?: throw Refused(404, "no such rate plan", "not_found")
            ok(listOf(mapOf("name" to name.asString)))
        }
    }

    private fun hotel(call: Call): JsonObject =
        byCode(call.params.getValue("hotelCode")) ?: throw Refused(404, "no such hotel", "not_found")

    /** The texts are in English; a call without a language is refused, as the content service does. */
    private fun language(call: Call) {
        if (call.query["language"].isNullOrBlank()) throw Refused(400, "language is missing", "invalid_request")
    }
}

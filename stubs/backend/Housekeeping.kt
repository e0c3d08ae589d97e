/*
 * Stands in for IReckon's reservation attributes at mw.backend.example (no part of the app): the
 * housekeeping choice of each day of a stay ("Housekeeping" attributes, coded by the day at
 * midnight), kept per reservation for the run. The stays and their guests are in housekeeping.json,
 * with the arrival counted in days from today.
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime

object Housekeeping {

    private val values = setOf("OptIn", "OptOut", "OptInMan", "OptOutLocked", "")
    private val stays: List<JsonObject> by lazy { Backend.data("housekeeping").asJsonArray.objects() }
    private val attributes = mutableMapOf<Long, MutableMap<LocalDate, String>>()

    fun register() {
        Backend.route("POST", "mw.backend.example", "/reservations/attributes") { call ->
            val stay = stay(call)
            val days = attributes[stay["id"].asLong].orEmpty()
            ok(mapOf("Success" to true, "Errors" to emptyList<Any>(), "Warnings" to emptyList<Any>(),
                "Data" to days.toSortedMap().map { (day, value) -> mapOf("Code" to "${day}T00:00:00", "Value" to value, "Type" to "Housekeeping") }))
        }
        Backend.route("POST", "mw.backend.example", "/reservations/attributes/update", ::update)
    }

    /** The stay that the call names, if the caller is its guest. */
    private fun stay(call: Call): JsonObject {
        val id = call.field("ReservationId").toLongOrNull() ?: throw Refused(400, "ReservationId is no number")
        val user = Tokens.verify(call.headers["authorization"].orEmpty().removePrefix("Bearer "))?.let { Users.byId(it["sub"].asString) }
            ?: throw Refused(401, "no valid token", "invalid_token")
        val stay = stays.firstOrNull { it["id"].asLong == id } ?: throw Refused(404, "No reservation $id")
        if (stay["guest"].asString != user["email"].asString) throw Refused(403, "Not this guest's reservation")
        return stay
    }

    /** The whole list of the stay's days: each day of the stay, no past day changed. */
    private fun update(call: Call): Reply {
        val stay = stay(call)
        val arrival = LocalDate.now().plusDays(stay["arrivalInDays"].asLong)
        val nights = arrival.datesUntil(arrival.plusDays(stay["nights"].asLong)).toList()
        val current = attributes.getOrPut(stay["id"].asLong) { mutableMapOf() }
        val sent = (call.json["Attributes"]?.takeIf { it.isJsonArray } ?: throw Refused(400, "Attributes is missing")).asJsonArray.objects()
        val changes = sent.filter { it["Type"]?.asString?.startsWith("Housekeeping", true) == true }.associate { attribute ->
            val day = runCatching { LocalDateTime.parse(attribute["Code"].asString).toLocalDate() }.getOrNull()
                ?: return failure("Not a day: ${attribute["Code"]}")
            val value = attribute["Value"]?.takeUnless { it.isJsonNull }?.asString ?: ""
            if (value !in values) return failure("Unknown choice $value")
            if (day !in nights) return failure("$day is no day of the stay")
            if (day.isBefore(LocalDate.now()) && current[day].orEmpty() != value) return failure("$day is past")
            day to value
        }
        current.putAll(changes)
        return ok(mapOf("Success" to true, "Errors" to emptyList<Any>(), "Warnings" to emptyList<Any>()))
    }

    private fun failure(message: String) =
        ok(mapOf("Success" to false, "Errors" to listOf(mapOf("Code" to "HK400", "Message" to message)), "Warnings" to emptyList<Any>()))
}

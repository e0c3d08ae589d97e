/*
 * Stands in for IReckon's reservation attributes at mw.backend.example (no part of the app): the
 * housekeeping choice of each day of a stay ("Housekeeping" attributes, coded by the day at
 * midnight), kept per reservation for the run. The stays and their guests are the reservations'
 * (Reservations, by their IReckon id); housekeeping.json holds the choices that a stay starts with, and
 * adds a stay long enough to choose days of (robin@mail.example's, with the guest's profile).
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime

object Housekeeping {

    private val values = setOf("OptIn", "OptOut", "OptInMan", "OptOutLocked", "")
    private val attributes: MutableMap<Long, MutableMap<LocalDate, String>> by lazy {
        Backend.data("housekeeping").asJsonObject.entrySet().filter { it.key.toLongOrNull() != null }.associate { (id, days) ->
            id.toLong() to days.asJsonObject.entrySet().associate { (day, value) -> today(id.toLong()).plusDays(day.toLong()) to value.asString }.toMutableMap()
        }.toMutableMap()
    }

    fun register() {
        val data = Backend.data("housekeeping").asJsonObject
        Reservations.bookings += data.getAsJsonArray("bookings").objects()
        data.getAsJsonArray("profiles").objects().forEach { Profiles.all[it["id"].asString] = it }
        Backend.route("POST", "mw.backend.example", "/reservations/attributes") { call ->
            val stay = stay(call)
            val days = attributes[stay["id"].asLong].orEmpty()
            ok(mapOf("Success" to true, "Errors" to emptyList<Any>(), "Warnings" to emptyList<Any>(),
                "Data" to days.toSortedMap().map { (day, value) -> mapOf("Code" to "${day}T00:00:00", "Value" to value, "Type" to "Housekeeping") }))
        }
        Backend.route("POST", "mw.backend.example", "/reservations/attributes/update", ::update)
    }

    /** The day of the run at the hotel of the stay with IReckon id [id] (its days are the hotel's). */
    private fun today(id: Long): LocalDate = LocalDate.now(Hotels.zone(Reservations.hotelOf(
        Reservations.bookings.flatMap(Reservations::reservationsOf).first { it["id"].asLong == id })))

    /** The reservation that the call names, if the caller is its guest (Reservations.forCaller). */
    private fun stay(call: Call): JsonObject {
        call.user()
        val id = call.field("ReservationId").toLongOrNull() ?: throw Refused(400, "ReservationId is no number")
        val stay = Reservations.bookings.flatMap(Reservations::reservationsOf).firstOrNull { it["id"].asLong == id } ?: throw Refused(404, "No reservation $id")
        return Reservations.forCaller(call, stay["reservationCode"].asString)
    }

    /** A choice as the guest made it: a locked or hotel-set value is the same opt-in or opt-out. */
    private fun choice(value: String) = when (value) { "OptIn", "OptInMan" -> "in"; "OptOut", "OptOutLocked" -> "out"; else -> value }

    /** The whole list of the stay's days (arrival to departure): each day of the stay, no past day's choice changed. */
    private fun update(call: Call): Reply {
        val stay = stay(call)
        val nights = Reservations.arrival(stay).toLocalDate().datesUntil(Reservations.departure(stay).toLocalDate().plusDays(1)).toList()
        val current = attributes.getOrPut(stay["id"].asLong) { mutableMapOf() }
        val sent = (call.json["Attributes"]?.takeIf { it.isJsonArray } ?: throw Refused(400, "Attributes is missing")).asJsonArray.objects()
        val changes = sent.filter { it["Type"]?.asString?.startsWith("Housekeeping", true) == true }.associate { attribute ->
            val day = runCatching { LocalDateTime.parse(attribute["Code"].asString).toLocalDate() }.getOrNull()
                ?: return failure("Not a day: ${attribute["Code"]}")
            val value = attribute["Value"]?.takeUnless { it.isJsonNull }?.asString ?: ""
            if (value !in values) return failure("Unknown choice $value")
            if (day !in nights) return failure("$day is no day of the stay")
            if (day.isBefore(today(stay["id"].asLong)) && choice(current[day].orEmpty()) != choice(value)) return failure("$day is past")
            day to value
        }
        current.putAll(changes)
        return ok(mapOf("Success" to true, "Errors" to emptyList<Any>(), "Warnings" to emptyList<Any>()))
    }

    private fun failure(message: String) =
        ok(mapOf("Success" to false, "Errors" to listOf(mapOf("Code" to "HK400", "Message" to message)), "Warnings" to emptyList<Any>()))
}

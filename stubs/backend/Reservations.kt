/*
 * The stand-in backend's reservations (no part of the app): Ralbelor's my-reservation-bff at
 * rewards-api.example (search, a reservation, its room, its folio and invoice address, its guests,
 * the extras on offer, its payment sessions, the free rooms, pre-check-in, offers for other days or
 * guests and amending it to them, adding it to a profile, cancelling it), the profile's
 * bookings (profiles/v1/profile/bookings) and PeltaTor's cancellation at api.backend.example
 * (calculate the fee, process). It starts from reservations.json, whose days count from the day of
 * the run, and keeps what the calls change for the run.
 *
 * Other areas use the store through [Reservations.byCode], [Reservations.bookingOf],
 * [Reservations.bookingsOf], [Reservations.forCaller] and [Reservations.details]; a reservation is a
 * JsonObject of reservations.json whose fields (status, roomNumber, paid, services, guests) they may
 * change.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object Reservations {

    private const val BFF = "rewards-api.example"
    private const val RESERVATIONS = "/my-reservation-bff/v1/reservations/{reservationCode}"
    private const val VAT = 9.0
    private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")

    val bookings: MutableList<JsonObject> by lazy { Backend.data("reservations").asJsonObject.getAsJsonArray("bookings").objects().toMutableList() }

    /** A reservation (one room of a booking) by its reservation code. */
    fun byCode(code: String): JsonObject? = bookings.flatMap { reservationsOf(it) }.firstOrNull { it.get("reservationCode").asString == code }

    fun bookingOf(reservation: JsonObject): JsonObject = bookings.first { reservationsOf(it).contains(reservation) }

    fun reservationsOf(booking: JsonObject): List<JsonObject> = booking.getAsJsonArray("reservations").objects()

    /** The bookings that [profileId] booked or that one of its reservations names it in. */
    fun bookingsOf(profileId: String): List<JsonObject> =
        bookings.filter { booking -> booker(booking) == profileId || reservationsOf(booking).any { roles(it, profileId).isNotEmpty() } }

    /** The roles ("primaryGuest", "secondaryGuest") that [profileId] has in [reservation]. */
    fun roles(reservation: JsonObject, profileId: String): List<String> =
        reservation.getAsJsonObject("guests").getAsJsonArray(profileId)?.map { it.asString }.orEmpty()

    /** The caller's reservation [code]: 404 when there is none, 403 when the caller has no part in it. */
    fun forCaller(call: Call, code: String = call.params.getValue("reservationCode")): JsonObject {
        val reservation = byCode(code) ?: throw Refused(404, "no reservation $code", "not_found")
        val profileId = call.user().get("profileId").asString
        if (booker(bookingOf(reservation)) != profileId && roles(reservation, profileId).isEmpty()) {
            throw Refused(403, "the reservation is not yours", "forbidden")
        }
        return reservation
    }

    fun hotelOf(reservation: JsonObject): JsonObject = Hotels.byCode(reservation.get("hotelCode").asString)!!

    /** The arrival: the day of the run plus `arrival` days, at the hotel's check-in time, in its zone. */
    fun arrival(reservation: JsonObject): ZonedDateTime {
        val hotel = hotelOf(reservation)
        return LocalDate.now(Hotels.zone(hotel)).plusDays(reservation.get("arrival").asLong)
            .atTime(time(hotel, "checkinTime")).atZone(Hotels.zone(hotel))
    }

    fun departure(reservation: JsonObject): ZonedDateTime =
        arrival(reservation).toLocalDate().plusDays(reservation.get("nights").asLong)
            .atTime(time(hotelOf(reservation), "checkoutTime")).atZone(Hotels.zone(hotelOf(reservation)))

    private fun time(hotel: JsonObject, name: String) =
        LocalTime.parse(hotel.getAsJsonObject("checkInCheckOutConfiguration").get(name).asString)

    private fun booker(booking: JsonObject): String? = booking.get("booker")?.takeUnless { it.isJsonNull }?.asString

    private fun status(reservation: JsonObject) = reservation.get("status").asString

    /** The stay's price: the nights and each service on the days it counts for. */
    fun total(reservation: JsonObject): Double =
        reservation.get("nightlyPrice").asDouble * reservation.get("nights").asInt +
            reservation.getAsJsonArray("services").objects().sumOf { service -> serviceDays(reservation, service).size * servicePrice(reservation, service) }

    /** What the guest owes: the stay, or once cancelled, the fee that the cancellation cost. */
    fun due(reservation: JsonObject): Double =
        if (status(reservation) == "canceled") reservation.get("cancelledFee")?.asDouble ?: 0.0 else total(reservation)

    private fun serviceDays(reservation: JsonObject, service: JsonObject): List<LocalDate> {
        val first = arrival(reservation).toLocalDate()
        return if (service.get("pricing").asString == "None") listOf(first)
        else (0 until reservation.get("nights").asLong).map { first.plusDays(it) }
    }

    private fun servicePrice(reservation: JsonObject, service: JsonObject): Double =
        service.get("price").asDouble * if (service.get("pricing").asString == "person") reservation.get("adults").asInt else 1

    /** The fee that cancelling now costs: nothing before the due date, the fee's share of the stay after it. */
    fun cancellationFee(reservation: JsonObject): Double {
        val fee = reservation.getAsJsonObject("cancellationFee")
        return if (ZonedDateTime.now().isAfter(feeDue(reservation))) Math.round(total(reservation) * fee.get("share").asDouble * 100) / 100.0 else 0.0
    }

    private fun feeDue(reservation: JsonObject): ZonedDateTime =
        arrival(reservation).plusDays(reservation.getAsJsonObject("cancellationFee").get("dueDays").asLong).withHour(18)

    /** Why the reservation can't be cancelled, or null when it can. */
    private fun cancelRefusal(reservation: JsonObject): String? =
        if (status(reservation) == "confirmed") null else "invalidReservationStatus"

    private fun cancel(reservation: JsonObject) {
        cancelRefusal(reservation)?.let { throw Refused(422, "the reservation can't be cancelled", it) }
        reservation.addProperty("cancelledFee", cancellationFee(reservation))
        reservation.addProperty("status", "canceled")
    }

    private fun amount(value: Double, currency: String) = mapOf("amount" to value, "currency" to currency)

    private fun allowed(refusal: String?) = mapOf("isAllowed" to (refusal == null), "errorCodes" to listOfNotNull(refusal))

    /** The reservation as my-reservation-bff's details give it. */
    fun details(reservation: JsonObject): Map<String, Any?> {
        val booking = bookingOf(reservation)
        val currency = Hotels.currency(hotelOf(reservation))
        val total = total(reservation)
        val balance = reservation.get("paid").asDouble - due(reservation)
        val open = status(reservation) == "confirmed" || status(reservation) == "inHouse"
        val changeable = if (open) null else "invalidReservationStatus"
        val fee = reservation.getAsJsonObject("cancellationFee")
        return mapOf(
            "reservationCode" to reservation.get("reservationCode").asString,
            "bookingCode" to booking.get("bookingCode").asString,
            "status" to status(reservation),
            "hotelCode" to reservation.get("hotelCode").asString,
            "ratePlan" to mapOf("ratePlanId" to reservation.get("hotelCode").asString + "-" + reservation.get("ratePlan").asString,
                "ratePlanCode" to reservation.get("ratePlan").asString),
            "roomType" to mapOf("roomTypeId" to reservation.get("hotelCode").asString + "-" + reservation.get("roomType").asString,
                "roomTypeCode" to reservation.get("roomType").asString),
            "roomNumber" to reservation.get("roomNumber")?.takeUnless { it.isJsonNull }?.asString,
            "totalGrossAmount" to amount(total, currency),
            "arrival" to dateTime.format(arrival(reservation)),
            "departure" to dateTime.format(departure(reservation)),
            "created" to dateTime.format(arrival(reservation).minusDays(40)),
            "modified" to dateTime.format(arrival(reservation).minusDays(40)),
            "adults" to reservation.get("adults").asInt,
            "booker" to reservationsOf(booking).first().get("primaryGuest"),
            "primaryGuest" to reservation.get("primaryGuest"),
            "additionalGuests" to reservation.get("additionalGuests"),
            "cancellationFee" to mapOf("cancellationFeeCode" to fee.get("code").asString,
                "dueDateTime" to dateTime.format(feeDue(reservation)),
                "fee" to amount(Math.round(total * fee.get("share").asDouble * 100) / 100.0, currency)),
            "guaranteeType" to if (reservation.get("paid").asDouble >= total) "Prepayment" else "CreditCard",
            "balance" to amount(balance, currency),
            "services" to reservation.getAsJsonArray("services").objects().map { service -> serviceDetails(reservation, service, currency) },
            "guaranteed" to true,
            "openBalance" to (balance < 0),
            "isOpenForCharges" to (status(reservation) == "inHouse"),
            "allowedModifications" to mapOf(
                "cancel" to allowed(cancelRefusal(reservation)),
                "changeDates" to allowed(cancelRefusal(reservation)),
                "amendGuests" to allowed(changeable),
                "updateGuestDetails" to allowed(changeable),
                "addServices" to allowed(changeable),
                "removeServices" to allowed(changeable),
            ),
            "timeSlices" to emptyList<Any>(),
        )
    }

    private fun serviceDetails(reservation: JsonObject, service: JsonObject, currency: String): Map<String, Any?> {
        val price = servicePrice(reservation, service)
        val days = serviceDays(reservation, service)
        fun gross(value: Double) = mapOf("grossAmount" to value, "netAmount" to Math.round(value / (1 + VAT / 100) * 100) / 100.0,
            "vatType" to "Reduced", "vatPercent" to VAT, "currency" to currency)
        return mapOf(
            "serviceId" to service.get("serviceId").asString,
            "serviceCode" to service.get("serviceCode").asString,
            "servicePricing" to service.get("pricing").asString,
            "defaultGrossPrice" to amount(service.get("price").asDouble, currency),
            "totalAmount" to gross(price * days.size),
            "serviceDate" to days.map { mapOf("serviceDate" to it.toString(), "count" to 1, "amount" to gross(price), "isMandatory" to false) },
        )
    }

    /** The reservation's one (main) folio: a charge for each night and each service day, the payments, the balance. */
    fun folios(reservation: JsonObject): Map<String, Any?> {
        val currency = Hotels.currency(hotelOf(reservation))
        val created = dateTime.format(arrival(reservation).minusDays(40))
        fun charge(id: String, name: String, type: String, day: LocalDate, gross: Double) = mapOf(
            "id" to id, "serviceType" to type, "name" to name, "isPosted" to !day.isAfter(LocalDate.now(Hotels.zone(hotelOf(reservation)))),
            "serviceDate" to day.toString(), "created" to created, "movedReason" to "", "quantity" to 1, "type" to type, "subAccountId" to null,
            "amount" to mapOf("grossAmount" to gross, "netAmount" to Math.round(gross / (1 + VAT / 100) * 100) / 100.0, "vatType" to "Reduced",
                "vatPercent" to VAT, "currency" to currency))
        val first = arrival(reservation).toLocalDate()
        val charges = (0 until reservation.get("nights").asLong).map { night ->
            charge("${reservation.get("reservationCode").asString}-N$night", "Accommodation", "Accommodation", first.plusDays(night), reservation.get("nightlyPrice").asDouble)
        } + reservation.getAsJsonArray("services").objects().flatMap { service ->
            serviceDays(reservation, service).map { day ->
                charge("${service.get("serviceId").asString}-$day", service.get("serviceCode").asString, "Service", day, servicePrice(reservation, service))
            }
        }
        val paid = reservation.get("paid").asDouble
        val guest = reservation.getAsJsonObject("primaryGuest")
        return mapOf("folios" to listOf(mapOf(
            "id" to reservation.get("reservationCode").asString + "-F1", "created" to created, "updated" to created, "type" to "Guest",
            "debitor" to mapOf("firstName" to guest.get("firstName"), "name" to guest.get("lastName"), "email" to guest.get("email"),
                "address" to null, "company" to null, "personalTaxId" to null),
            "reservationCode" to reservation.get("reservationCode").asString, "bookingCode" to bookingOf(reservation).get("bookingCode").asString,
            "hotelCode" to reservation.get("hotelCode").asString, "charges" to charges,
            "payments" to if (paid > 0) listOf(mapOf("id" to reservation.get("reservationCode").asString + "-P1", "method" to "CreditCard",
                "amount" to mapOf("amount" to paid, "currency" to currency))) else emptyList(),
            "transitoryCharges" to emptyList<Any>(), "allowances" to emptyList<Any>(),
            "balance" to mapOf("amount" to paid - due(reservation), "currency" to currency),
            "checkedOutOnAccountsReceivable" to false, "isMainFolio" to true, "allowedPayment" to maxOf(0.0, due(reservation) - paid),
            "maximumAllowance" to 0.0, "allowedActions" to listOf("AddPayment"), "status" to if (status(reservation) == "checkedOut") "Closed" else "Open",
        )))
    }

    /** The booking as the profile's booking list gives it to [profileId]. */
    private fun overview(booking: JsonObject, profileId: String) = mapOf(
        "sourceSystem" to booking.get("sourceSystem").asString,
        "iReckonUReservationId" to booking.get("id").asLong,
        "bookingCode" to booking.get("bookingCode").asString,
        "isBooker" to (booker(booking) == profileId),
        "reservations" to reservationsOf(booking).map { reservation ->
            mapOf(
                "iReckonUReservationId" to reservation.get("id").asLong,
                "reservationCode" to reservation.get("reservationCode").asString,
                "hotelCode" to reservation.get("hotelCode").asString,
                "arrival" to dateTime.format(arrival(reservation)),
                "departure" to dateTime.format(departure(reservation)),
                "adults" to reservation.get("adults").asInt,
                "roles" to roles(reservation, profileId),
                "status" to status(reservation),
            )
        },
    )

    fun register() {
        Backend.route("GET", BFF, "/profiles/v1/profile/bookings") { call ->
            val profileId = call.user().get("profileId").asString
            ok(mapOf("bookings" to bookingsOf(profileId).map { overview(it, profileId) }))
        }
        Backend.route("GET", BFF, "/my-reservation-bff/v1/reservations") { call -> ok(search(call)) }
        Backend.route("GET", BFF, RESERVATIONS) { call -> ok(details(forCaller(call))) }
        Backend.route("GET", BFF, "$RESERVATIONS/room") { call -> ok(room(forCaller(call))) }
        Backend.route("GET", BFF, "$RESERVATIONS/folios") { call -> ok(folios(forCaller(call))) }
        Backend.route("GET", BFF, "$RESERVATIONS/offers") { call -> ok(offers(call)) }
        Backend.route("GET", BFF, "$RESERVATIONS/services/offers") { call -> ok(serviceOffers(guestsChangeable(call))) }
        Backend.route("GET", BFF, "$RESERVATIONS/available-rooms") { call ->
            val reservation = forCaller(call)
            ok(mapOf("rooms" to availableRooms(reservation).map { room ->
                Checkin.roomItem(reservation.get("hotelCode").asString, room.get("number").asString, room.get("type").asString, false)
            }, "hasMoreItems" to false))
        }
        Backend.route("GET", BFF, "$RESERVATIONS/payment/status") { call ->
            ok(mapOf("paymentSessions" to (forCaller(call).get("paymentSessions") ?: JsonArray())))
        }
        Backend.route("PUT", BFF, "$RESERVATIONS/actions/pre-checkin") { call ->
            val reservation = forCaller(call)
            if (status(reservation) != "confirmed") throw Refused(422, "only a reserved stay can be pre-checked-in", "invalidReservationStatus")
            reservation.addProperty("preCheckedIn", true)
            ok(null, 204)
        }
        Backend.route("PUT", BFF, "$RESERVATIONS/actions/amend") { call -> amend(call) }
        Backend.route("PUT", BFF, "$RESERVATIONS/actions/add-to-profile") { call -> addToProfile(call) }
        Backend.route("PUT", BFF, "$RESERVATIONS/actions/cancel") { call -> ok(null, 204).also { cancel(forCaller(call)) } }
        Backend.route("PUT", BFF, "$RESERVATIONS/guests/primary") { call ->
            val reservation = guestsChangeable(call)
            reservation.add("primaryGuest", guest(call))
            ok(null, 204)
        }
        Backend.route("POST", BFF, "$RESERVATIONS/guests/additional") { call ->
            val reservation = guestsChangeable(call)
            reservation.getAsJsonArray("additionalGuests").add(guest(call))
            reservation.addProperty("adults", maxOf(reservation.get("adults").asInt, 1 + reservation.getAsJsonArray("additionalGuests").size()))
            ok(null, 204)
        }
        Backend.route("PUT", BFF, "$RESERVATIONS/guests/additional/{guestIndex}") { call ->
            val guests = guestsChangeable(call).getAsJsonArray("additionalGuests")
            guests.set(guestIndex(call, guests), guest(call))
            ok(null, 204)
        }
        Backend.route("DELETE", BFF, "$RESERVATIONS/guests/additional/{guestIndex}") { call ->
            val guests = guestsChangeable(call).getAsJsonArray("additionalGuests")
            guests.remove(guestIndex(call, guests))
            ok(null, 204)
        }
        val cancellation = "/reservation/v1/{hotelCode}/segment/{segmentCode}/cancellation"
        Backend.route("GET", "api.backend.example", "$cancellation/calculate") { call ->
            val reservation = segment(call)
            val refusal = cancelRefusal(reservation)
            ok(mapOf("canBeCancelled" to (refusal == null), "cancellationDisqualifier" to refusal,
                "cancellationCode" to reservation.getAsJsonObject("cancellationFee").get("code").asString,
                "cancellationFee" to cancellationFee(reservation), "source" to "ralbelor", "subSource" to "app"))
        }
        Backend.route("POST", "api.backend.example", "$cancellation/process") { call ->
            cancel(segment(call))
            ok(null, 204)
        }
    }

    /** The hotel's extras that the stay hasn't got yet, with their prices for it, on each day that they count for. */
    private fun serviceOffers(reservation: JsonObject): Map<String, Any?> {
        val currency = Hotels.currency(hotelOf(reservation))
        val booked = reservation.getAsJsonArray("services").objects().map { it.get("serviceCode").asString }
        return mapOf("services" to hotelOf(reservation).getAsJsonArray("reservationExtraServices").objects().flatMap { extra ->
            extra.getAsJsonArray("serviceCodes").map { it.asString }.filter { it !in booked }.mapNotNull { code ->
                val service = Hotels.service(code)?.deepCopy() ?: return@mapNotNull null
                val price = service.get("price").asDouble
                val days = serviceDays(reservation, service)
                val each = servicePrice(reservation, service)
                fun gross(value: Double) = mapOf("grossAmount" to value, "netAmount" to Math.round(value / (1 + VAT / 100) * 100) / 100.0,
                    "vatType" to "Reduced", "vatPercent" to VAT, "currency" to currency)
                mapOf(
                    "service" to mapOf("id" to "S-$code", "code" to code, "pricingUnit" to service.get("pricing").asString,
                        "defaultGrossPrice" to amount(price, currency)),
                    "count" to days.size, "totalAmount" to gross(each * days.size), "prePaymentAmount" to amount(0.0, currency),
                    "dates" to days.map { mapOf("serviceDate" to it.toString(), "amount" to gross(each), "isDefaultDate" to true, "isMandatory" to false) },
                )
            }
        })
    }

    /** The hotel's free rooms of the stay's room type: those that no other stay over its nights holds. */
    fun availableRooms(reservation: JsonObject): List<JsonObject> {
        val held = bookings.flatMap { reservationsOf(it) }.filter { other ->
            other !== reservation && other.get("hotelCode").asString == reservation.get("hotelCode").asString &&
                (status(other) == "inHouse" || status(other) == "confirmed") &&
                arrival(other).toLocalDate() < departure(reservation).toLocalDate() && arrival(reservation).toLocalDate() < departure(other).toLocalDate()
        }.mapNotNull { it.get("roomNumber")?.takeUnless { number -> number.isJsonNull }?.asString }
        return Hotels.rooms(hotelOf(reservation)).filter { it.get("type").asString == reservation.get("roomType").asString && it.get("number").asString !in held }
    }

    /** A room takes two adults at most. */
    private const val ROOM_ADULTS = 2

    /**
     * The reservation as it would be with the stay's days and adults changed (each as given, or as it is), or
     * null when the hotel has no room for it: more adults than a room takes, or no night.
     */
    private fun changed(reservation: JsonObject, arrival: String?, departure: String?, adults: String?): JsonObject? {
        val today = LocalDate.now(Hotels.zone(hotelOf(reservation)))
        val from = arrival?.let(LocalDate::parse) ?: arrival(reservation).toLocalDate()
        val to = departure?.let(LocalDate::parse) ?: departure(reservation).toLocalDate()
        val people = adults?.toIntOrNull() ?: reservation.get("adults").asInt
        if (people !in 1..ROOM_ADULTS || !to.isAfter(from) || from.isBefore(today) && from != arrival(reservation).toLocalDate()) return null
        return reservation.deepCopy().apply {
            addProperty("arrival", ChronoUnit.DAYS.between(today, from))
            addProperty("nights", ChronoUnit.DAYS.between(from, to))
            addProperty("adults", people)
        }
    }

    /** The offer for the reservation with other days or adults: its new price and the difference. */
    private fun offers(call: Call): Map<String, Any?> {
        val reservation = guestsChangeable(call)
        val changed = changed(reservation, call.query["arrivalDate"], call.query["departureDate"], call.query["adults"])
        val currency = Hotels.currency(hotelOf(reservation))
        fun amounts(gross: Double): Map<String, Any?> {
            val net = Math.round(gross / (1 + VAT / 100) * 100) / 100.0
            return mapOf("totalGrossAmount" to gross, "totalGrossAmountExcl" to net, "totalTaxAmount" to Math.round((gross - net) * 100) / 100.0,
                "totalNetAmount" to net, "currency" to currency)
        }
        return mapOf("hotelCode" to reservation.get("hotelCode").asString, "offers" to listOfNotNull(changed?.let {
            val total = total(it)
            mapOf("arrival" to dateTime.format(arrival(it)), "departure" to dateTime.format(departure(it)),
                "totalGrossAmount" to amount(total, currency),
                "taxDetails" to listOf(mapOf("vatType" to "Reduced", "vatPercent" to VAT,
                    "net" to amount(amounts(total)["totalNetAmount"] as Double, currency), "tax" to amount(amounts(total)["totalTaxAmount"] as Double, currency))),
                "totalAmount" to amounts(total), "totalPriceDifference" to amounts(total - total(reservation)))
        }))
    }

    /** Changes the stay's days and adults, when the hotel has a room for it. */
    private fun amend(call: Call): Reply {
        val reservation = guestsChangeable(call)
        val changed = changed(reservation, call.field("arrivalDate"), call.field("departureDate"), call.field("adults"))
            ?: throw Refused(422, "no room for these days and guests", "datesUnavailable")
        listOf("arrival", "nights", "adults").forEach { reservation.add(it, changed.get(it)) }
        return ok(null, 204)
    }

    /** Reservations whose booking or reservation code is the query and that name a guest with the last name. */
    private fun search(call: Call): Map<String, Any?> {
        call.user()
        val query = call.query["searchQuery"]?.trim().orEmpty()
        val lastName = call.query["lastName"]?.trim().orEmpty()
        if (query.isEmpty() || lastName.isEmpty()) throw Refused(400, "searchQuery and lastName are needed", "invalid_request")
        val found = bookings.flatMap { booking ->
            reservationsOf(booking).filter { query.equals(booking.get("bookingCode").asString, true) || query.equals(it.get("reservationCode").asString, true) }
        }.filter { guests(it).any { guest -> guest.get("lastName").asString.equals(lastName, true) } }
        return mapOf("reservations" to found.map { reservation ->
            val open = status(reservation) == "confirmed"
            val primaryTaken = reservation.getAsJsonObject("guests").entrySet().any { it.value.asJsonArray.any { role -> role.asString == "primaryGuest" } }
            mapOf(
                "reservationCode" to reservation.get("reservationCode").asString,
                "bookingCode" to bookingOf(reservation).get("bookingCode").asString,
                "hotelCode" to reservation.get("hotelCode").asString,
                "arrival" to dateTime.format(arrival(reservation)),
                "departure" to dateTime.format(departure(reservation)),
                "primaryGuest" to reservation.get("primaryGuest"),
                "additionalGuests" to reservation.get("additionalGuests"),
                "allowedToImport" to mapOf(
                    "addToProfile" to mapOf("isAllowed" to (open && !primaryTaken), "errorCodes" to if (open && !primaryTaken) "" else "primaryGuestAlreadyLinked"),
                    "addAdditionalGuest" to mapOf("isAllowed" to open, "errorCodes" to if (open) "" else "invalidReservationStatus"),
                ),
            )
        })
    }

    private fun guests(reservation: JsonObject): List<JsonObject> =
        listOf(reservation.getAsJsonObject("primaryGuest")) + reservation.getAsJsonArray("additionalGuests").objects()

    /** Links the reservation to the caller's profile in the role asked for, when the last name is one of its guests'. */
    private fun addToProfile(call: Call): Reply {
        val user = call.user()
        val code = call.params.getValue("reservationCode")
        val reservation = byCode(code) ?: throw Refused(404, "no reservation $code", "not_found")
        val profileId = call.field("profileId")
        if (profileId != user.get("profileId").asString && !profileId.equals(user.get("email").asString, true)) {
            throw Refused(403, "the profile is not the caller's", "forbidden")
        }
        if (guests(reservation).none { it.get("lastName").asString.equals(call.field("lastName").trim(), true) }) {
            throw Refused(404, "no guest with that last name", "not_found")
        }
        val role = when (call.field("role")) {
            "primary" -> "primaryGuest"
            "additional" -> "secondaryGuest"
            else -> throw Refused(400, "role is primary or additional", "invalid_request")
        }
        val guests = reservation.getAsJsonObject("guests")
        if (role == "primaryGuest" && guests.entrySet().any { it.value.asJsonArray.any { taken -> taken.asString == role } }) {
            throw Refused(409, "the primary guest is linked already", "conflict")
        }
        val roles = guests.getAsJsonArray(user.get("profileId").asString) ?: JsonArray().also { guests.add(user.get("profileId").asString, it) }
        if (roles.none { it.asString == role }) roles.add(role)
        return ok(null, 204)
    }

    private fun guestsChangeable(call: Call): JsonObject = forCaller(call).also { reservation ->
        if (status(reservation) != "confirmed" && status(reservation) != "inHouse") {
            throw Refused(422, "the guests of this reservation can't be changed", "invalidReservationStatus")
        }
    }

    private fun guest(call: Call): JsonObject {
        call.field("firstName")
        call.field("lastName")
        return call.json.deepCopy().apply { keySet().filter { it !in listOf("firstName", "lastName", "email", "phone", "address") }.forEach { remove(it) } }
    }

    private fun guestIndex(call: Call, guests: JsonArray): Int =
        call.params.getValue("guestIndex").toIntOrNull()?.takeIf { it in 0 until guests.size() }
            ?: throw Refused(404, "no additional guest ${call.params["guestIndex"]}", "not_found")

    /** The caller's reservation that a cancellation path names: the hotel and the reservation (segment) code. */
    private fun segment(call: Call): JsonObject {
        if (call.query["userLanguage"].isNullOrBlank()) throw Refused(400, "userLanguage is missing", "invalid_request")
        return forCaller(call, call.params.getValue("segmentCode")).also {
            if (!it.get("hotelCode").asString.equals(call.params["hotelCode"], true)) throw Refused(404, "no such segment at this hotel", "not_found")
        }
    }

    /** The room of an in-house (or checked-in) reservation, with its state. */
    private fun room(reservation: JsonObject): Map<String, Any?> {
        val number = reservation.get("roomNumber")?.takeUnless { it.isJsonNull }?.asString
            ?: throw Refused(404, "no room is assigned", "not_found")
        return Checkin.roomItem(reservation.get("hotelCode").asString, number, reservation.get("roomType").asString, status(reservation) == "inHouse")
    }
}

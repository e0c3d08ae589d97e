/*
 * The stand-in for the booking side of the app's backend (no part of the app): the booking web app
 * (a plain page at the URL that the app opens, which lists the hotel's rooms and rates for the stay
 * and puts the chosen one in a cart) and the shopping carts (shopping-carts-bff: a cart's rooms and
 * price, and its purchase with or without a payment). Prices are worked out from offers.json (a
 * nightly rate per hotel and room type, each rate plan's factor and the payments it takes, the
 * hotel's tax rate) and the extras' prices of hotels.json. A payment is never taken: a cart bought with a payment
 * stays pending. A cart bought without one becomes the booker's stay in Reservations.kt's store.
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

object Booking {

    const val API = "api.backend.example"
    const val WEB_APP = "booking.ralretia.example"

    val offers: JsonObject by lazy { Backend.data("offers").asJsonObject }
    private val carts = mutableMapOf<String, Cart>()

    class Cart(
        val id: String, val hotelCode: String, val roomType: String, val ratePlan: String, val arrival: LocalDate,
        val departure: LocalDate, val rooms: Int, val adults: Int, val extras: List<String>,
    ) {
        var owner: String? = null
        var status = "PENDING"
        var bookingCode: String? = null
    }

    fun register() {
        Backend.route("GET", WEB_APP, "/") { call -> page(call) }
        Backend.route("GET", WEB_APP, "/cart") { call -> addToCart(call) }
        Backend.route("GET", API, "/shopping-carts-bff/v1/shopping-cart/{id}") { call -> ok(entity(cart(call), call.query["expand"].orEmpty())) }
        Backend.route("PUT", API, "/shopping-carts-bff/v1/shopping-carts/{id}/actions/purchase/payment") { call ->
            val cart = open(call)
            call.field("returnUrl")
            val expires = java.time.OffsetDateTime.now().plusMinutes(15).toString()
            ok(mapOf("paymentSessions" to plan(cart.ratePlan).getAsJsonArray("payments").map { type ->
                if (type.asString == "noPayment") mapOf("type" to "noPayment")
                else mapOf("type" to type.asString, "sessionId" to "CS" + UUID.randomUUID().toString().take(12).uppercase(),
                    "sessionData" to UUID.randomUUID().toString(), "sessionExpiresAt" to expires)
            }))
        }
        Backend.route("PUT", API, "/shopping-carts-bff/v1/shopping-carts/{id}/actions/purchase/no-payment") { call ->
            val cart = open(call)
            if (plan(cart.ratePlan).getAsJsonArray("payments").none { it.asString == "noPayment" })
                throw Refused(409, "the rate ${cart.ratePlan} must be paid now")
            cart.status = "SUCCESS"
            cart.bookingCode = "B" + (100000 + carts.size * 7919 % 900000)
            book(cart, call.user().get("profileId").asString)
            ok()
        }
    }

    /** The booked cart becomes a stay of the booker in the reservations' store: a reservation a room, to be paid at the hotel. */
    private fun book(cart: Cart, profileId: String) {
        val profile = Profiles.byId(profileId)!!
        val nights = ChronoUnit.DAYS.between(cart.arrival, cart.departure)
        val id = 97000L + Reservations.bookings.size
        val reservations = (1..cart.rooms).map { room ->
            Backend.gson.toJsonTree(mapOf(
                "reservationCode" to "${cart.bookingCode}-$room", "id" to id * 10 + room, "hotelCode" to cart.hotelCode,
                "arrival" to ChronoUnit.DAYS.between(LocalDate.now(Hotels.zone(Hotels.byCode(cart.hotelCode)!!)), cart.arrival),
                "nights" to nights, "adults" to cart.adults, "status" to "confirmed", "roomNumber" to null, "roomType" to cart.roomType,
                "ratePlan" to cart.ratePlan, "nightlyPrice" to roomPrice(cart.hotelCode, cart.roomType, cart.ratePlan, nights, 1, cart.adults) / nights,
                "paid" to 0.0, "cancellationFee" to mapOf("code" to "FLEX1D", "dueDays" to -1, "share" to 0.34),
                "guests" to mapOf(profileId to listOf("primaryGuest")),
                "primaryGuest" to mapOf("firstName" to profile["firstName"]?.asString, "lastName" to profile["lastName"]?.asString,
                    "email" to profile["primaryEmail"]?.asString, "phone" to profile["primaryPhoneNumber"]?.asString,
                    "address" to profile["homeAddress"]?.let { Backend.gson.fromJson(it, Map::class.java) }),
                "additionalGuests" to emptyList<Any>(),
                "services" to cart.extras.map { code -> Hotels.service(code)!!.let { service ->
                    mapOf("serviceId" to "S-$code", "serviceCode" to code, "pricing" to service["pricing"].asString, "price" to service["price"].asDouble)
                } },
            ))
        }
        Reservations.bookings += Backend.gson.toJsonTree(mapOf("bookingCode" to cart.bookingCode, "id" to id,
            "sourceSystem" to "ralbelor", "booker" to profileId, "reservations" to reservations)).asJsonObject
    }

    /**
     * The booking web app's page: the rooms and rates of the hotel for the stay, each a link that books it. The
     * website's link names the stay as hotelCodes, arrivalDate (ISO), numberOfRooms and totalGuests; the app's
     * hybrid (Nuxt) link as hotel_code, arrival (dd/MM/yyyy), rooms and adults.
     */
    private fun page(call: Call): Reply {
        val hotel = (call.query["hotelCodes"] ?: call.query["hotel_code"])?.takeIf { hotelRates(it) != null }
            ?: return html("No hotel", "Choose a hotel in the app.")
        val (arrival, departure) = stay(call.query["arrivalDate"] ?: isoDate(call.query["arrival"]),
            call.query["departureDate"] ?: isoDate(call.query["departure"]))
            ?: return html("No dates", "Choose the dates of your stay in the app.")
        val rooms = (call.query["numberOfRooms"] ?: call.query["rooms"])?.toIntOrNull() ?: 1
        val adults = (call.query["totalGuests"] ?: call.query["adults"])?.toIntOrNull() ?: 1
        val nights = ChronoUnit.DAYS.between(arrival, departure)
        val breakfast = servicePrice("BRKF", nights, rooms * adults.toLong())
        val links = hotelRates(hotel)!!.getAsJsonObject("rooms").keySet().flatMap { roomType ->
            offers.getAsJsonObject("ratePlans").keySet().map { it to "" }.plus("FLEX" to "BRKF").map { (ratePlan, extra) ->
                val price = roomPrice(hotel, roomType, ratePlan, nights, rooms, adults) + if (extra.isEmpty()) 0.0 else breakfast
                val href = "/cart?hotel=$hotel&roomType=$roomType&ratePlan=$ratePlan&arrival=$arrival&departure=$departure&rooms=$rooms&adults=$adults&extras=$extra"
                "<p><a href=\"$href\">${name(hotel, roomType)}, ${ratePlanName(ratePlan)}${if (extra.isEmpty()) "" else " with breakfast"}: " +
                    "${currency(hotel)} ${"%.2f".format(price)}</a></p>"
            }
        }
        return html(hotelName(hotel), "$arrival to $departure, $nights nights, $rooms room(s), $adults guest(s)</p>" + links.joinToString(""))
    }

    /** A chosen room goes into a new cart, and the web app's link hands it to the app to pay for. */
    private fun addToCart(call: Call): Reply {
        val hotel = call.query["hotel"].orEmpty()
        val roomType = call.query["roomType"].orEmpty()
        if (hotelRates(hotel)?.getAsJsonObject("rooms")?.has(roomType) != true) throw Refused(404, "no such room")
        plan(call.query["ratePlan"].orEmpty())
        val (arrival, departure) = stay(call.query["arrival"], call.query["departure"]) ?: throw Refused(400, "no stay")
        val rooms = call.query["rooms"]?.toIntOrNull() ?: 1
        val adults = call.query["adults"]?.toIntOrNull() ?: 1
        val cart = Cart(UUID.randomUUID().toString(), hotel, roomType, call.query["ratePlan"]!!, arrival, departure, rooms, adults,
            call.query["extras"]?.split(',')?.filter { it.isNotBlank() }.orEmpty())
        carts[cart.id] = cart
        val link = "hotelapp://action/booking-start-payment?cart=${cart.id}&arrival=$arrival&departure=$departure&rooms=$rooms&adults=$adults"
        return html(hotelName(hotel), "${name(hotel, roomType)}, ${ratePlanName(cart.ratePlan)}, $arrival to $departure</p>" +
            "<p><a href=\"$link\">Continue to payment</a>")
    }

    /** The cart of the call's user; a cart that no one has opened yet becomes theirs. */
    private fun cart(call: Call): Cart {
        val user = call.user().get("id").asString
        val cart = carts[call.params["id"]]?.takeIf { (it.owner ?: user) == user } ?: throw Refused(404, "no such cart")
        cart.owner = user
        return cart
    }

    private fun open(call: Call): Cart = cart(call).also { if (it.status != "PENDING") throw Refused(409, "the cart is ${it.status}") }

    private fun entity(cart: Cart, expand: String): Map<String, Any?> {
        val nights = ChronoUnit.DAYS.between(cart.arrival, cart.departure)
        val room = roomPrice(cart.hotelCode, cart.roomType, cart.ratePlan, nights, cart.rooms, cart.adults)
        val extras = cart.extras.map { it to servicePrice(it, nights, cart.rooms * cart.adults.toLong()) }
        val lines = listOf(mapOf("productType" to "hotelRoom", "productId" to cart.id + "-room", "productCode" to cart.roomType,
            "quantity" to cart.rooms, "totalAmount" to amount(cart.hotelCode, room))) +
            extras.map { (code, price) -> mapOf("productType" to "hotelRoomService", "productId" to cart.id + "-" + code,
                "productCode" to code, "quantity" to cart.rooms, "totalAmount" to amount(cart.hotelCode, price)) }
        val total = room + extras.sumOf { it.second }
        val summary = mapOf(
            "products" to mapOf("hotelRooms" to listOf(mapOf(
                "bookingCode" to cart.bookingCode, "reservationCode" to cart.bookingCode, "hotelCode" to cart.hotelCode,
                "guestsPerRoom" to cart.adults, "minGuaranteeType" to "none", "arrival" to cart.arrival.toString(),
                "departure" to cart.departure.toString(),
                "ratePlan" to mapOf("ratePlanId" to cart.ratePlan, "ratePlanCode" to cart.ratePlan, "baseRatePlanCode" to cart.ratePlan),
                "roomType" to mapOf("roomTypeId" to cart.roomType, "roomTypeCode" to cart.roomType),
                "extraServices" to cart.extras.map { mapOf("id" to it, "code" to it) },
                "totalAmount" to amount(cart.hotelCode, room)))),
            "priceBreakdown" to mapOf("totalAmount" to amount(cart.hotelCode, total), "totalAmountPerProduct" to lines))
        return mapOf("id" to cart.id, "summary" to summary.takeIf { "products" in expand },
            "status" to mapOf("statusCode" to cart.status, "failureReason" to null))
    }

    fun hotelRates(hotel: String): JsonObject? = offers.getAsJsonObject("hotels").getAsJsonObject(hotel)

    fun plan(ratePlan: String): JsonObject = offers.getAsJsonObject("ratePlans").getAsJsonObject(ratePlan) ?: throw Refused(404, "no such rate plan")

    /** The price of [rooms] rooms for [nights] nights: the nightly rate by the plan's factor, and a surcharge for each guest past the first. */
    fun roomPrice(hotel: String, roomType: String, ratePlan: String, nights: Long, rooms: Int, adults: Int): Double {
        val nightly = hotelRates(hotel)!!.getAsJsonObject("rooms").get(roomType).asDouble * plan(ratePlan).get("factor").asDouble +
            (adults - 1).coerceAtLeast(0) * offers.get("extraGuestPerNight").asDouble
        return round(nightly * nights * rooms)
    }

    fun servicePrice(code: String, nights: Long, guests: Long): Double {
        val service = Hotels.service(code) ?: throw Refused(404, "no such service $code")
        return round(service.get("price").asDouble * if (service.get("pricing").asString == "person") nights * guests else 1)
    }

    /** A gross amount with its tax, at the hotel's tax rate (prices include it). */
    fun amount(hotel: String, gross: Double): Map<String, Any> {
        val net = round(gross / (1 + hotelRates(hotel)!!.get("taxRate").asDouble))
        return mapOf("totalGrossAmount" to gross, "totalGrossAmountExcl" to net, "totalTaxAmount" to round(gross - net),
            "totalNetAmount" to net, "currency" to currency(hotel))
    }

    fun currency(hotel: String): String = hotelRates(hotel)!!.get("currency").asString

    private val ratePlans by lazy { Backend.data("hotels").asJsonObject.getAsJsonObject("ratePlans") }

    fun ratePlanName(ratePlan: String): String = ratePlans.get(ratePlan)?.asString ?: ratePlan

    private fun hotelName(code: String) = Hotels.byCode(code)?.get("name")?.asString ?: code

    private fun name(hotel: String, roomType: String) = Hotels.byCode(hotel)
        ?.getAsJsonArray("roomTypes")?.objects()?.firstOrNull { it.get("code").asString == roomType }?.get("name")?.asString ?: roomType

    /** A dd/MM/yyyy date as ISO, or null. */
    private fun isoDate(date: String?): String? =
        runCatching { LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy")).toString() }.getOrNull()

    /** A stay of at least one night that does not start in the past, or null. */
    fun stay(arrival: String?, departure: String?): Pair<LocalDate, LocalDate>? {
        val from = runCatching { LocalDate.parse(arrival) }.getOrNull() ?: return null
        val to = runCatching { LocalDate.parse(departure) }.getOrNull() ?: return null
        return (from to to).takeIf { to.isAfter(from) && !from.isBefore(LocalDate.now().minusDays(1)) }
    }

    private fun round(value: Double) = Math.round(value * 100) / 100.0

    private fun html(title: String, body: String) =
        Reply(200, "<html><head><title>$title</title></head><body><h1>$title</h1><p>$body</body></html>", "text/html")
}

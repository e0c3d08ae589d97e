/*
 * The stand-in for the reservation backend's checkout and payment area (no part of the app):
 * my-reservation-bff's folio defaults and debitor, payment sessions, invoices (a PDF made
 * from the folio, with its download link), the pre-checkout and checkout actions; reservation/v1's
 * payment method; and the IReckon middleware's reservation details (of its own stays), invoice and proforma (base64 PDFs). It
 * works on the reservations of [Reservations] (their status, their folio), answers only their
 * guests, and keeps what the calls change for the run. checkout.json holds the payment methods stored
 * with reservations, the cards saved in profiles, and the stays that it adds to the store with their guests' profiles (kim, max and
 * jo on the last day in the hotel; max has paid it all; jo's is a middleware stay). Payment sessions are opened but never paid: the payment service (Adyen) is
 * a stand-in that answers unpaid, so every session stays OPEN (no payment made, none pending).
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.util.Base64
import java.util.UUID

object Checkout {

    private const val BFF = "/my-reservation-bff/v1/reservations/{reservationCode}"
    private val cards: JsonObject by lazy { Backend.data("checkout").asJsonObject.getAsJsonObject("cards") }
    private val downloadKeys = mutableMapOf<String, String>()

    fun register() {
        Reservations.bookings += Backend.data("checkout").asJsonObject.getAsJsonArray("bookings").objects()
        Backend.data("checkout").asJsonObject.getAsJsonArray("profiles").objects().forEach { Profiles.all[it["id"].asString] = it }
        // The saved cards go into their profiles' payment section, which Profiles.kt reads out.
        Backend.data("checkout").asJsonObject.getAsJsonObject("profileCards").entrySet().forEach { (id, payment) -> Profiles.byId(id)?.add("payment", payment) }
        val host = "rewards-api.example"
        Backend.route("GET", host, "$BFF/folio-defaults") { call ->
            val reservation = Reservations.forCaller(call)
            val debitor = debitor(reservation)
            ok(mapOf(
                "defaultFolioID" to folio(reservation)["id"],
                "debitor" to mapOf("firstName" to debitor["firstName"], "lastName" to debitor["name"], "email" to debitor["email"],
                    "address" to debitor["address"], "company" to debitor["company"], "personalTaxId" to debitor["personalTaxId"]),
                "debitorUpdate" to mapOf("isAllowed" to isOpen(reservation)),
            ))
        }
        Backend.route("PUT", host, "$BFF/{folio}/debitor") { call -> updateDebitor(call) }
        Backend.route("POST", host, "$BFF/payment/sessions") { call -> openSession(call) }
        Backend.route("GET", host, "$BFF/invoices") { call ->
            val reservation = Reservations.forCaller(call)
            ok(mapOf("invoices" to invoiceIds(reservation).map { mapOf("id" to it, "reservationCode" to code(reservation), "pdf" to null) }))
        }
        Backend.route("GET", host, "$BFF/invoices/{invoice}") { call ->
            val reservation = Reservations.forCaller(call)
            val invoice = call.params.getValue("invoice")
            if (invoice !in invoiceIds(reservation)) throw Refused(404, "no such invoice", "not_found")
            val key = downloadKeys.getOrPut(invoice) { UUID.randomUUID().toString() }
            ok(mapOf("pdf" to if (call.query["expand"] == "pdf") "https://$host/my-reservation-bff/v1/invoices/$invoice/pdf?key=$key" else null))
        }
        // The invoice's download link, as a browser opens it: the key of the link stands for the guest's token.
        Backend.route("GET", host, "/my-reservation-bff/v1/invoices/{invoice}/pdf") { call ->
            val invoice = call.params.getValue("invoice")
            if (call.query["key"] == null || downloadKeys[invoice] != call.query["key"]) throw Refused(403, "no valid download key", "forbidden")
            val reservation = Reservations.byCode(invoice.removePrefix("INV-"))!!
            Reply(200, String(Base64.getDecoder().decode(pdf(reservation, "Invoice $invoice")), Charsets.ISO_8859_1), "application/pdf")
        }
        Backend.route("PUT", host, "$BFF/actions/pre-checkout") { call ->
            inHouse(Reservations.forCaller(call)).addProperty("preCheckedOut", true)
            ok(null, 204)
        }
        Backend.route("PUT", host, "$BFF/actions/checkout") { call ->
            inHouse(Reservations.forCaller(call)).addProperty("status", "checkedOut")
            ok(null, 204)
        }
        Backend.route("GET", "api.backend.example", "/reservation/v1/{hotel}/segment/{reservationCode}/paymentmethod") { call ->
            val reservation = Reservations.forCaller(call)
            if (reservation["hotelCode"].asString != call.params["hotel"]) throw Refused(404, "no such reservation at this hotel", "not_found")
            ok(cards[code(reservation)] ?: throw Refused(404, "no payment method stored", "not_found"))
        }
        Backend.route("POST", "mw.backend.example", "/reservations/details") { call -> middlewareDetails(call) }
        Backend.route("POST", "mw.backend.example", "/reservations/invoice") { call -> middlewareFile(call, proforma = false) }
        Backend.route("POST", "mw.backend.example", "/reservations/proforma") { call -> middlewareFile(call, proforma = true) }
    }

    private fun code(reservation: JsonObject) = reservation["reservationCode"].asString

    private fun inHouse(reservation: JsonObject): JsonObject =
        reservation.takeIf { it["status"].asString == "inHouse" } ?: throw Refused(422, "the reservation is not in house", "invalidReservationStatus")

    private fun isOpen(reservation: JsonObject) = reservation["status"].asString.let { it == "confirmed" || it == "inHouse" }

    private fun invoiceIds(reservation: JsonObject) = if (reservation["status"].asString == "checkedOut") listOf("INV-" + code(reservation)) else emptyList()

    @Suppress("UNCHECKED_CAST")
    private fun folio(reservation: JsonObject) = (Reservations.folios(reservation)["folios"] as List<Map<String, Any?>>).single()

    /** What the guest still owes on the folio. */
    private fun owed(reservation: JsonObject) = -((folio(reservation)["balance"] as Map<*, *>)["amount"] as Double)

    /** The invoice address: as last updated, else the primary guest's. */
    private fun debitor(reservation: JsonObject): JsonObject = reservation.getAsJsonObject("debitor") ?: reservation.getAsJsonObject("primaryGuest").let { guest ->
        JsonObject().apply {
            add("firstName", guest["firstName"]); add("name", guest["lastName"]); add("email", guest["email"]); add("address", guest["address"])
        }
    }

    private fun updateDebitor(call: Call): Reply {
        val reservation = Reservations.forCaller(call)
        if (call.params["folio"] != folio(reservation)["id"]) throw Refused(404, "no such folio", "not_found")
        if (!isOpen(reservation)) throw Refused(422, "the folio is closed", "invalidReservationStatus")
        val debitor = call.json.getAsJsonObject("debitor") ?: throw Refused(400, "debitor is missing")
        val address = debitor.getAsJsonObject("address") ?: throw Refused(400, "address is missing")
        fun JsonObject.missing(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString.isNullOrBlank()
        listOf("addressLine1", "postalCode", "city", "countryCode").firstOrNull { address.missing(it) }?.let { throw Refused(400, "address.$it is missing") }
        listOf("firstName", "lastName").firstOrNull { debitor.missing(it) }?.let { throw Refused(400, "$it is missing") }
        reservation.add("debitor", JsonObject().apply {
            add("firstName", debitor["firstName"]); add("name", debitor["lastName"]); add("email", debitor["email"])
            add("address", address); add("company", debitor["company"]); add("personalTaxId", debitor["personalTaxId"])
        })
        return ok(null, 204)
    }

    private fun openSession(call: Call): Reply {
        val reservation = Reservations.forCaller(call)
        val returnUrl = call.field("returnUrl")
        val type = call.field("type")
        if (type != "guarantee" && type != "fullAmount") throw Refused(400, "unknown session type $type")
        if (!isOpen(reservation)) throw Refused(422, "the folio is closed", "invalidReservationStatus")
        val amount = if (type == "guarantee") 0.0 else maxOf(owed(reservation), 0.0)
        // The app polls the status of a payment by its session's id as the payment reference.
        val id = "CS" + UUID.randomUUID().toString().replace("-", "").take(16).uppercase()
        val session = mapOf(
            "type" to type, "sessionId" to id, "sessionData" to Base64.getEncoder().encodeToString("$returnUrl|$amount".toByteArray()),
            "paymentReference" to id, "totalGrossAmount" to mapOf("amount" to amount, "currency" to Hotels.currency(Reservations.hotelOf(reservation))),
            "status" to "OPEN", "timestamp" to OffsetDateTime.now().withNano(0).toString(),
        )
        // Kept with the reservation, whose payment status (Reservations.kt) lists them.
        if (!reservation.has("paymentSessions")) reservation.add("paymentSessions", JsonArray())
        reservation.getAsJsonArray("paymentSessions").add(Backend.gson.toJsonTree(session))
        return ok(mapOf("paymentSessions" to listOf(session)), 201)
    }

    /** The caller's reservation by its IReckon number, or null. */
    private fun middlewareReservation(call: Call): JsonObject? {
        val profileId = call.user()["profileId"].asString
        val id = call.field("ReservationId").toLong()
        return Reservations.bookingsOf(profileId).flatMap { Reservations.reservationsOf(it) }.firstOrNull { it["id"].asLong == id }
    }

    /** IReckon's details of a stay that it keeps (a middleware stay: its PMS status, dates, guests and rate plan). */
    private fun middlewareDetails(call: Call): Reply {
        val reservation = middlewareReservation(call)?.takeIf { Reservations.bookingOf(it)["sourceSystem"].asString == "amadeus" }
        val details = reservation?.let {
            val time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            val guest = it.getAsJsonObject("primaryGuest")
            val person = mapOf("PersonId" to it["id"].asLong, "FirstName" to guest["firstName"].asString, "LastName" to guest["lastName"].asString,
                "EmailAddress" to guest["email"].asString)
            mapOf("LocalReservationId" to it["id"].asLong, "UnitCode" to it["roomNumber"]?.takeUnless { n -> n.isJsonNull }?.asString,
                "Booker" to person, "PrimaryGuest" to person, "Persons" to listOf(person),
                // The PMS's codes of the stay (its segment, whose payment method reservation/v1 keeps, and its confirmation).
                "ExternalReferences" to listOf("PmsSegmentedReservationCode", "PmsSegmentedConfirmationCode").map { type -> mapOf("TypeCode" to type, "Code" to code(it)) },
                "PmsStatusCode" to mapOf("confirmed" to "R", "inHouse" to "I", "checkedOut" to "H", "canceled" to "X")[it["status"].asString],
                "SubReservations" to emptyList<Any>(), "NumberOfNights" to it["nights"].asInt,
                "ArrivalDate" to time.format(Reservations.arrival(it)), "DepartureDate" to time.format(Reservations.departure(it)),
                "HotelCode" to it["hotelCode"].asString, "NumberOfPersons" to it["adults"].asInt, "NumberOfChildren" to 0, "NumberOfUnits" to 1,
                "RatePlan" to mapOf("Code" to it["ratePlan"].asString, "Name" to it["ratePlan"].asString, "CurrencyCode" to Hotels.currency(Reservations.hotelOf(it)),
                    "TotalPrice" to Reservations.total(it)),
                "UnitTypeCode" to it["roomType"].asString, "Source" to "amadeus", "SubSource" to "amadeus")
        }
        val errors = if (details == null) listOf(mapOf("Code" to 404, "Message" to "no such reservation")) else emptyList()
        return ok(mapOf("Success" to (details != null), "Errors" to errors, "Warnings" to emptyList<Any>(), "Data" to details))
    }

    /** IReckon's invoice (of a checked-out stay) or proforma (of an open one), by the reservation's number. */
    private fun middlewareFile(call: Call, proforma: Boolean): Reply {
        val reservation = middlewareReservation(call)
        val file = reservation?.takeIf { if (proforma) isOpen(it) else invoiceIds(it).isNotEmpty() }?.let {
            mapOf("FileExtension" to "pdf", "FileData" to pdf(it, if (proforma) "Proforma invoice" else "Invoice INV-" + code(it)), "FolioCode" to folio(it)["id"])
        }
        val errors = if (reservation == null) listOf(mapOf("Code" to 404, "Message" to "no such reservation")) else emptyList()
        return ok(mapOf("Success" to (reservation != null), "Errors" to errors, "Warnings" to emptyList<Any>(), "Data" to listOfNotNull(file)))
    }

    /** A one-page PDF of the folio, base64: its debitor, charges, payments and balance. */
    private fun pdf(reservation: JsonObject, title: String): String {
        val folio = folio(reservation)
        val debitor = debitor(reservation)
        val address = debitor["address"]?.takeUnless { it.isJsonNull }?.asJsonObject
        fun money(amount: Map<*, *>) = "${amount["amount"] ?: amount["grossAmount"]} ${amount["currency"]}"
        val lines = listOf(title, "Reservation ${code(reservation)}, hotel ${reservation["hotelCode"].asString}",
            "${debitor["firstName"].asString} ${debitor["name"].asString}",
            address?.let { "${it["addressLine1"].asString}, ${it["postalCode"].asString} ${it["city"].asString}, ${it["countryCode"].asString}" }.orEmpty(), "") +
            (folio["charges"] as List<*>).map { it as Map<*, *>; "${it["serviceDate"]}  ${it["name"]}  ${money(it["amount"] as Map<*, *>)}" } +
            (folio["payments"] as List<*>).map { it as Map<*, *>; "Payment (${it["method"]})  ${money(it["amount"] as Map<*, *>)}" } +
            listOf("", "Balance  ${money(folio["balance"] as Map<*, *>)}")
        val text = lines.mapIndexed { index, line ->
            "BT /F1 11 Tf 50 ${780 - index * 16} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        }.joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body -> pdf.length.also { pdf.append("${index + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return Base64.getEncoder().encodeToString(pdf.toString().toByteArray(Charsets.ISO_8859_1))
    }
}

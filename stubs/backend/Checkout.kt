/*
 * The stand-in for the reservation backend's checkout and payment area (no part of the app):
 * my-reservation-bff's folios, folio defaults and debitor, payment status and sessions, invoices
 * (a PDF made from the folio), the pre-checkout and checkout actions; reservation/v1's payment
 * method; and the IReckon middleware's reservation invoice and proforma (base64 PDFs). It starts
 * from folios.json, keeps what the calls change for the run, and answers the guests of each
 * reservation only. Payment sessions are opened but never paid: the payment service (Adyen) is a
 * stand-in that answers unpaid, so every session stays OPEN (no payment made, none pending).
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.Base64
import java.util.UUID

object Checkout {

    private const val BFF = "/my-reservation-bff/v1/reservations/{code}"
    private val reservations: List<JsonObject> by lazy { Backend.data("folios").asJsonObject.getAsJsonArray("reservations").objects() }
    private val sessions = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    private val downloadKeys = mutableMapOf<String, String>()

    fun register() {
        val host = "rewards-api.example"
        Backend.route("GET", host, "$BFF/folios") { call -> ok(mapOf("folios" to listOf(folio(guestOf(call))))) }
        Backend.route("GET", host, "$BFF/folio-defaults") { call ->
            val reservation = guestOf(call)
            val debitor = reservation.getAsJsonObject("debitor")
            ok(mapOf(
                "defaultFolioID" to folioId(reservation),
                "debitor" to mapOf("firstName" to debitor["firstName"], "lastName" to debitor["name"], "email" to debitor["email"],
                    "address" to debitor["address"], "company" to debitor["company"], "personalTaxId" to debitor["personalTaxId"]),
                "debitorUpdate" to mapOf("isAllowed" to isOpen(reservation)),
            ))
        }
        Backend.route("PUT", host, "$BFF/{folio}/debitor") { call -> updateDebitor(call) }
        Backend.route("GET", host, "$BFF/payment/status") { call ->
            ok(mapOf("paymentSessions" to sessions[guestOf(call)["reservationCode"].asString].orEmpty()))
        }
        Backend.route("POST", host, "$BFF/payment/sessions") { call -> openSession(call) }
        Backend.route("GET", host, "$BFF/invoices") { call ->
            val reservation = guestOf(call)
            ok(mapOf("invoices" to invoiceIds(reservation).map {
                mapOf("id" to it, "reservationCode" to reservation["reservationCode"].asString, "pdf" to null)
            }))
        }
        Backend.route("GET", host, "$BFF/invoices/{invoice}") { call ->
            val reservation = guestOf(call)
            if (call.params["invoice"] !in invoiceIds(reservation)) throw Refused(404, "no such invoice")
            val invoice = call.params["invoice"]!!
            val key = downloadKeys.getOrPut(invoice) { UUID.randomUUID().toString() }
            ok(mapOf("pdf" to if (call.query["expand"] == "pdf") "https://$host/my-reservation-bff/v1/invoices/$invoice/pdf?key=$key" else null))
        }
        // The invoice's download link, as a browser opens it: the key of the link stands for the guest's token.
        Backend.route("GET", host, "/my-reservation-bff/v1/invoices/{invoice}/pdf") { call ->
            val invoice = call.params["invoice"]
            if (call.query["key"] == null || downloadKeys[invoice] != call.query["key"]) throw Refused(403, "no valid download key")
            val reservation = reservations.first { invoice in invoiceIds(it) }
            Reply(200, String(Base64.getDecoder().decode(pdf(reservation, "Invoice $invoice")), Charsets.ISO_8859_1), "application/pdf")
        }
        Backend.route("PUT", host, "$BFF/actions/pre-checkout") { call ->
            val reservation = inHouse(guestOf(call))
            reservation.addProperty("preCheckedOut", true)
            ok(status = 204)
        }
        Backend.route("PUT", host, "$BFF/actions/checkout") { call ->
            val reservation = inHouse(guestOf(call))
            reservation.addProperty("status", "checkedOut")
            reservation.addProperty("checkedOutOnAccountsReceivable", balance(reservation) > 0.0)
            ok(status = 204)
        }
        Backend.route("GET", "api.backend.example", "/reservation/v1/{hotel}/segment/{code}/paymentmethod") { call ->
            val reservation = guestOf(call)
            if (reservation["hotelCode"].asString != call.params["hotel"]) throw Refused(404, "no such reservation at this hotel")
            ok(reservation["card"]?.takeUnless { it.isJsonNull } ?: throw Refused(404, "no payment method stored"))
        }
        Backend.route("POST", "mw.backend.example", "/reservations/invoice") { call -> middlewareFile(call, proforma = false) }
        Backend.route("POST", "mw.backend.example", "/reservations/proforma") { call -> middlewareFile(call, proforma = true) }
    }

    /** The reservation of the call's code, if the calling user is its guest; else 404 (403 for another's). */
    private fun guestOf(call: Call): JsonObject {
        val user = call.user()
        val reservation = reservations.firstOrNull { it["reservationCode"].asString == call.params["code"] }
            ?: throw Refused(404, "no such reservation")
        if (reservation["profile"].asString != user["profileId"].asString) throw Refused(403, "not a guest of this reservation")
        return reservation
    }

    private fun inHouse(reservation: JsonObject): JsonObject =
        reservation.takeIf { it["status"].asString == "inHouse" } ?: throw Refused(422, "the reservation is not in house")

    private fun isOpen(reservation: JsonObject) = reservation["status"].asString != "checkedOut"

    private fun folioId(reservation: JsonObject) = "F-" + reservation["reservationCode"].asString

    private fun invoiceIds(reservation: JsonObject) = if (isOpen(reservation)) emptyList() else listOf("INV-" + reservation["reservationCode"].asString)

    private fun day(offset: Int): String = LocalDate.now().plusDays(offset.toLong()).toString()

    private fun balance(reservation: JsonObject): Double =
        reservation.getAsJsonArray("charges").objects().sumOf { it["gross"].asDouble } -
            reservation.getAsJsonArray("payments").objects().sumOf { it["amount"].asDouble }

    private fun folio(reservation: JsonObject): Map<String, Any?> {
        val currency = reservation["currency"].asString
        val code = reservation["reservationCode"].asString
        val open = isOpen(reservation)
        return mapOf(
            "id" to folioId(reservation), "created" to LocalDateTime.now().minusDays(30).toString(), "updated" to LocalDateTime.now().toString(),
            "type" to "Guest", "debitor" to reservation["debitor"], "reservationCode" to code,
            "bookingCode" to reservation["bookingCode"].asString, "hotelCode" to reservation["hotelCode"].asString,
            "charges" to reservation.getAsJsonArray("charges").objects().mapIndexed { index, charge ->
                val gross = charge["gross"].asDouble
                val vat = charge["vatPercent"].asDouble
                mapOf("id" to "$code-C${index + 1}", "serviceType" to charge["serviceType"].asString, "name" to charge["name"].asString,
                    "isPosted" to (charge["posted"]?.asBoolean ?: true), "serviceDate" to day(charge["day"].asInt), "created" to day(charge["day"].asInt), "movedReason" to "",
                    "amount" to mapOf("grossAmount" to gross, "netAmount" to Math.round(gross / (1 + vat / 100) * 100) / 100.0,
                        "vatType" to if (vat == 0.0) "Without" else "Normal", "vatPercent" to vat, "currency" to currency),
                    "quantity" to 1, "type" to charge["type"].asString, "subAccountId" to null)
            },
            "payments" to reservation.getAsJsonArray("payments").objects().mapIndexed { index, payment ->
                mapOf("id" to "$code-P${index + 1}", "method" to payment["method"].asString,
                    "amount" to mapOf("amount" to payment["amount"].asDouble, "currency" to currency))
            },
            "transitoryCharges" to emptyList<Any>(), "allowances" to emptyList<Any>(),
            "balance" to mapOf("amount" to -balance(reservation), "currency" to currency),
            "checkedOutOnAccountsReceivable" to (reservation["checkedOutOnAccountsReceivable"]?.asBoolean ?: false),
            "isMainFolio" to true, "allowedPayment" to if (open) maxOf(balance(reservation), 0.0) else 0.0, "maximumAllowance" to 0.0,
            "allowedActions" to if (open) listOf("AddPayment", "UpdateDebitor") else emptyList(),
            "status" to if (open) "Open" else "Closed",
        )
    }

    private fun updateDebitor(call: Call): Reply {
        val reservation = guestOf(call)
        if (call.params["folio"] != folioId(reservation)) throw Refused(404, "no such folio")
        if (!isOpen(reservation)) throw Refused(422, "the folio is closed")
        val debitor = call.json.getAsJsonObject("debitor") ?: throw Refused(400, "debitor is missing")
        val address = debitor.getAsJsonObject("address") ?: throw Refused(400, "address is missing")
        listOf("addressLine1", "postalCode", "city", "countryCode").forEach {
            if (address[it]?.takeUnless { value -> value.isJsonNull }?.asString.isNullOrBlank()) throw Refused(400, "address.$it is missing")
        }
        listOf("firstName", "lastName").forEach {
            if (debitor[it]?.takeUnless { value -> value.isJsonNull }?.asString.isNullOrBlank()) throw Refused(400, "$it is missing")
        }
        reservation.add("debitor", JsonObject().apply {
            add("firstName", debitor["firstName"]); add("name", debitor["lastName"]); add("email", debitor["email"])
            add("address", address); add("company", debitor["company"]); add("personalTaxId", debitor["personalTaxId"])
        })
        return ok(status = 204)
    }

    private fun openSession(call: Call): Reply {
        val reservation = guestOf(call)
        val returnUrl = call.field("returnUrl")
        val type = call.field("type")
        if (type != "guarantee" && type != "fullAmount") throw Refused(400, "unknown session type $type")
        if (!isOpen(reservation)) throw Refused(422, "the folio is closed")
        val amount = if (type == "guarantee") 0.0 else maxOf(balance(reservation), 0.0)
        // The app polls the status of a payment by its session's id as the payment reference.
        val id = "CS" + UUID.randomUUID().toString().replace("-", "").take(16).uppercase()
        val session = mapOf(
            "type" to type, "sessionId" to id, "sessionData" to Base64.getEncoder().encodeToString("$returnUrl|$amount".toByteArray()),
            "paymentReference" to id,
            "totalGrossAmount" to mapOf("amount" to amount, "currency" to reservation["currency"].asString),
            "status" to "OPEN", "timestamp" to OffsetDateTime.now().withNano(0).toString(),
        )
        sessions.getOrPut(reservation["reservationCode"].asString) { mutableListOf() } += session
        return ok(mapOf("paymentSessions" to listOf(session)), 201)
    }

    /** IReckon's invoice (of a checked-out stay) or proforma (of an open one), by the reservation's number. */
    private fun middlewareFile(call: Call, proforma: Boolean): Reply {
        val user = call.user()
        val id = call.field("ReservationId").toLong()
        val reservation = reservations.firstOrNull { it["reservationId"].asLong == id && it["profile"].asString == user["profileId"].asString }
        val file = reservation?.takeIf { isOpen(it) == proforma }?.let {
            mapOf("FileExtension" to "pdf", "FileData" to pdf(it, if (proforma) "Proforma invoice" else "Invoice INV-" + it["reservationCode"].asString),
                "FolioCode" to folioId(it))
        }
        val errors = if (reservation == null) listOf(mapOf("Code" to 404, "Message" to "no such reservation")) else emptyList()
        return ok(mapOf("Success" to (reservation != null), "Errors" to errors, "Warnings" to emptyList<Any>(), "Data" to listOfNotNull(file)))
    }

    /** A one-page PDF of the folio, base64: its debitor, charges, payments and balance. */
    private fun pdf(reservation: JsonObject, title: String): String {
        val currency = reservation["currency"].asString
        val debitor = reservation.getAsJsonObject("debitor")
        val address = debitor.getAsJsonObject("address")
        val lines = listOf(title, "Reservation ${reservation["reservationCode"].asString}, hotel ${reservation["hotelCode"].asString}",
            "${debitor["firstName"].asString} ${debitor["name"].asString}",
            "${address["addressLine1"].asString}, ${address["postalCode"].asString} ${address["city"].asString}, ${address["countryCode"].asString}", "") +
            reservation.getAsJsonArray("charges").objects().map { "${day(it["day"].asInt)}  ${it["name"].asString}  ${it["gross"].asDouble} $currency" } +
            reservation.getAsJsonArray("payments").objects().map { "Payment (${it["method"].asString})  -${it["amount"].asDouble} $currency" } +
            listOf("", "Balance  ${balance(reservation)} $currency")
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

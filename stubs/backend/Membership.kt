/*
 * Stands in for the membership side of the app's backend (no part of the app): Ralbelor's
 * subscriptions/v3 at api.backend.example (a member's dashboard, payment sessions, invoices, invoice
 * address, cancelling) and offers/v1/subscriptions (the annual plan's offers per currency, and those
 * of a promo code that the data knows), from membership.json; and the content service's membership
 * configuration (its perks) and passport badges, in contentful.json's form, handed to Contentful.kt;
 * and the rewards' claims at api.example (a profile's CitiBlocks reward, claimed at its first call).
 * Days in the data count from the day of the run. A payment session is opened but never paid.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

object Membership {

    private const val HOST = "api.backend.example"
    private val data: JsonObject by lazy { Backend.data("membership").asJsonObject }
    private val subscriptions: JsonObject by lazy { data.getAsJsonObject("subscriptions") }

    /** The payment sessions opened per profile, each with its status, which no payment moves on. */
    private val sessions = mutableMapOf<String, MutableList<Map<String, String>>>()

    /** The time each profile claimed its reward, kept for the run. */
    private val claims = mutableMapOf<String, String>()

    fun register() {
        Backend.route("GET", "api.example", "/claim") { call ->
            val hash = call.query["hash"]?.takeIf { Profiles.byId(it) != null } ?: throw Refused(404, "no such profile", "not_found")
            val created = claims.getOrPut(hash) {
                OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSX"))
            }
            ok(mapOf("status" to "claimed", "claim" to mapOf("created" to created, "hash" to hash)))
        }
        data.getAsJsonObject("content").entrySet().forEach { (kind, items) -> Contentful.add(kind, items.asJsonArray.objects()) }
        // mia@mail.example's stay in the Amsterdam hotel, whose welcome drink (a drink voucher) the app registers.
        Reservations.bookings += data.getAsJsonArray("bookings").objects()
        data.getAsJsonArray("profiles").objects().forEach { Profiles.all[it["id"].asString] = it }
        Backend.route("GET", HOST, "/subscriptions/v3/dashboard") { call -> ok(dashboard(call)) }
        Backend.route("GET", HOST, "/offers/v1/subscriptions") { call -> ok(offers(call.query["promoCode"], member = profileId(call) in subscriptions.keySet())) }
        Backend.route("POST", HOST, "/subscriptions/v3/payment/sessions") { call ->
            val returnUrl = call.field("returnUrl")
            val id = "SES-" + UUID.randomUUID().toString().take(8)
            sessions.getOrPut(profileId(call)) { mutableListOf() } += mapOf("sessionId" to id, "status" to "pending", "timestamp" to date(0))
            ok(mapOf("id" to id, "sessionData" to "session-$id", "returnUrl" to returnUrl))
        }
        Backend.route("GET", HOST, "/subscriptions/v3/payment/sessions") { call -> ok(sessions[profileId(call)].orEmpty()) }
        Backend.route("POST", HOST, "/shopping-carts-bff/v1/shopping-cart") { call -> ok(subscriptionCart(call)) }
        Backend.route("GET", HOST, "/subscriptions/v3/invoices") { call ->
            ok(mapOf("invoices" to invoices(call).map { invoice(it, pdf = false) }))
        }
        Backend.route("GET", HOST, "/subscriptions/v3/invoices/{invoiceId}") { call ->
            val invoice = invoices(call).firstOrNull { it.get("id").asString == call.params["invoiceId"] }
                ?: throw Refused(404, "no such invoice", "not_found")
            ok(invoice(invoice, pdf = call.query["expand"] == "pdf"))
        }
        Backend.route("PUT", HOST, "/subscriptions/v3/address") { call ->
            val member = member(call)
            val customer = member.getAsJsonObject("customer")
            customer.addProperty("addressLine1", call.field("street"))
            customer.addProperty("postalCode", call.field("postalCode"))
            customer.addProperty("city", call.field("city"))
            customer.addProperty("country", call.field("country"))
            ok(status = 204)
        }
        Backend.route("POST", HOST, "/subscriptions/v3/cancel") { call ->
            val id = call.field("subscriptionId")
            val subscription = member(call).getAsJsonArray("active").objects().firstOrNull { it.get("id").asString == id }
                ?: throw Refused(404, "no such subscription", "not_found")
            if (subscription.get("stateCode").asString != "active") throw Refused(409, "the subscription is not active", "conflict")
            subscription.addProperty("stateCode", "canceled")
            subscription.addProperty("cancelDays", 0)
            ok(status = 204)
        }
    }

    /**
     * A shopping cart of the annual plan's offer that the call names (for a non-member who agreed to the
     * terms), with the route of its purchase: one recurring payment session, opened pending (the
     * payment stand-in pays none). The hotel rooms' carts are Booking.kt's.
     */
    private fun subscriptionCart(call: Call): Map<String, Any?> {
        val profile = profileId(call)
        if (profile in subscriptions.keySet()) throw Refused(409, "already a member", "ALREADY_SUBSCRIBED")
        val offers = call.json.getAsJsonArray("subscriptionOffers")?.objects().orEmpty()
        val offer = offers.singleOrNull() ?: throw Refused(400, "one subscription offer is needed", "invalid_request")
        val offerId = offer.get("offerId")?.asString.orEmpty()
        data.getAsJsonArray("offers").objects().firstOrNull {
            offerId == "OFFER-${it.get("currency").asString}-${if (it.get("promoCode").isJsonNull) "BASE" else it.get("promoCode").asString}"
        } ?: throw Refused(404, "no such offer $offerId", "not_found")
        if (offer.get("agreedTermsAndConditions")?.asString.isNullOrBlank()) throw Refused(400, "the terms are not agreed", "invalid_request")
        if (offer.getAsJsonArray("subscribers")?.size() != 1) throw Refused(400, "one subscriber is needed", "invalid_request")
        val id = "SUBCART-" + UUID.randomUUID().toString().take(8)
        Backend.route("PUT", HOST, "/shopping-carts-bff/v1/shopping-carts/$id/actions/purchase/payment") { purchase ->
            if (profileId(purchase) != profile) throw Refused(404, "no such cart", "not_found")
            purchase.field("returnUrl")
            val session = "SES-" + UUID.randomUUID().toString().take(8)
            sessions.getOrPut(profile) { mutableListOf() } += mapOf("sessionId" to session, "status" to "pending", "timestamp" to date(0))
            ok(mapOf("paymentSessions" to listOf(mapOf("type" to "recurring", "sessionId" to session, "sessionData" to "session-$session",
                "sessionExpiresAt" to OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(15).toString()))))
        }
        return mapOf("id" to id, "summary" to null, "status" to mapOf("statusCode" to "PENDING", "failureReason" to null))
    }

    private fun profileId(call: Call): String = Profiles.of(call).get("id").asString

    private fun member(call: Call): JsonObject =
        subscriptions.getAsJsonObject(profileId(call)) ?: throw Refused(404, "no membership", "not_found")

    private fun invoices(call: Call): List<JsonObject> = member(call).getAsJsonArray("invoices").objects()

    private fun date(days: Int): String = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).plusDays(days.toLong())
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))

    /** A member's dashboard; one without a membership has only the customer of the profile. */
    private fun dashboard(call: Call): JsonObject {
        val profile = Profiles.of(call)
        val member = subscriptions.getAsJsonObject(profile.get("id").asString) ?: return JsonObject().apply {
            add("customer", Backend.gson.toJsonTree(mapOf("fullName" to "${profile.get("firstName").asString} ${profile.get("lastName").asString}")))
        }
        val all = member.getAsJsonArray("active").objects().map { subscription ->
            val end = subscription.get("endDays").asInt
            val state = subscription.get("stateCode").asString
            JsonObject().apply {
                listOf("id", "name", "productPlanId", "stateCode", "cancelType", "cancelOption", "hasRightOfWithdrawal", "isInTrial")
                    .forEach { add(it, subscription.get(it)) }
                addProperty("activationDate", date(subscription.get("startDays").asInt))
                addProperty("startDate", date(subscription.get("startDays").asInt))
                addProperty("endDate", date(end))
                addProperty("expiresDate", date(end))
                subscription.get("cancelDays")?.let { addProperty("cancelDate", date(it.asInt)) }
                if (state == "active") add("nextCharge", Backend.gson.toJsonTree(mapOf("unitPrice" to subscription.get("unitPrice").asDouble,
                    "amount" to 1.0, "currencyCode" to subscription.get("currencyCode").asString, "nextChargeDate" to date(end), "chargeStartDate" to date(end))))
            }
        }
        val method = member.getAsJsonObject("paymentMethod").deepCopy().apply { addProperty("expiryDate", date(remove("expiryDays").asInt)) }
        return JsonObject().apply {
            add("customer", member.get("customer"))
            add("activeSubscriptions", JsonArray().apply { all.filter { it.get("stateCode").asString != "expired" }.forEach(::add) })
            add("inactiveSubscriptions", JsonArray().apply { all.filter { it.get("stateCode").asString == "expired" }.forEach(::add) })
            add("activePaymentMethod", method)
        }
    }

    private fun invoice(invoice: JsonObject, pdf: Boolean) = JsonObject().apply {
        listOf("id", "number", "status", "total", "balance", "currency").forEach { add(it, invoice.get(it)) }
        addProperty("createdAt", date(invoice.get("createdDays").asInt))
        addProperty("dueAt", date(invoice.get("createdDays").asInt + 14))
        addProperty("pdfUrl", if (pdf) "https://$HOST/subscriptions/v3/invoices/${invoice.get("id").asString}.pdf" else null)
    }

    /** The annual plan's offers without a promo code, and with the promo code asked for where the data knows it; a member may book none. */
    private fun offers(promoCode: String?, member: Boolean): Map<String, Any> = mapOf("subscriptionOffers" to data.getAsJsonArray("offers").objects()
        .filter { it.get("promoCode").isJsonNull || it.get("promoCode").asString == promoCode }
        .map { offer ->
            val amount = offer.get("amount").asDouble
            val tax = Math.round(amount * 21 / 121 * 100) / 100.0
            mapOf(
                "offerId" to "OFFER-${offer.get("currency").asString}-${if (offer.get("promoCode").isJsonNull) "BASE" else promoCode}",
                "expiryDate" to date(30),
                "subscription" to mapOf(
                    "name" to "ralretia+ annual", "code" to "lanlator+annual", "bulkSubscriptionCode" to "lanlator+annual-bulk",
                    "bulkSubscriptionUnitCount" to 1, "billingData" to mapOf("intervalUnit" to "years", "intervalLength" to 1, "minimumIntervals" to 1),
                    "trialPeriod" to mapOf("unit" to null, "length" to null), "promoCode" to offer.get("promoCode"), "discount" to offer.get("discount"),
                ),
                "totalAmount" to mapOf("totalPercentage" to 100, "totalGrossAmount" to amount, "totalGrossAmountExcl" to amount - tax,
                    "totalTaxAmount" to tax, "totalNetAmount" to amount - tax, "currency" to offer.get("currency").asString),
                "validation" to mapOf("isAllowedToBook" to !member, "errorCode" to if (member) "ALREADY_SUBSCRIBED" else null),
            )
        })
}

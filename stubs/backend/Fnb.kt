/*
 * Stands in for the food and drinks ordering API (no part of the app): the menus of the outlets
 * (api.ordering.example: menu/{outletId}), placing orders there, and the guest's recent orders at
 * fnb.example (recentorders), whose statuses move on each time the app asks. Every call carries the
 * guest's JWT that the app signs itself (HS256 with its API key, "out" the outlet, "sub" the guest).
 * The outlets of each hotel are the content service's fnbOutlet entries, which Contentful.kt serves.
 */
package backend

import com.google.gson.JsonObject
import factory.KeyTable
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Fnb {

    private const val API = "/foodandbeverages/v1/guestapp"
    private val data by lazy { Backend.data("fnb").asJsonObject }
    private val outlets by lazy { data.getAsJsonArray("outlets").objects() }
    private val menus by lazy { data.getAsJsonObject("menus") }
    private val statuses by lazy { data.getAsJsonArray("statuses").map { it.asString } }
    val orders = mutableListOf<JsonObject>()

    fun register() {
        Backend.route("GET", "api.ordering.example", "$API/menu/{outletId}", ::menu)
        Backend.route("POST", "api.ordering.example", "$API/orders", ::placeOrder)
        Backend.route("GET", "fnb.example", "$API/recentorders", ::recentOrders)
        Backend.route("POST", "localhost", "/legacy/orders", ::legacyOrder)
        addContent()
        addLegacyMenus()
    }

    /** The guest's claims, from the JWT that the app signed with its API key. */
    private fun guest(call: Call): JsonObject {
        if (call.headers["ocp-apim-subscription-key"].isNullOrBlank()) throw Refused(401, "no subscription key")
        val parts = call.headers["authorization"].orEmpty().substringAfter("Bearer ", "").split('.')
        if (parts.size != 3) throw Refused(401, "no guest token", "invalid_token")
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(KeyTable().signingKey.toString().toByteArray(), "HmacSHA256")) }
        val signature = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal("${parts[0]}.${parts[1]}".toByteArray()))
        if (signature != parts[2]) throw Refused(401, "the guest token's signature is wrong", "invalid_token")
        val claims = com.google.gson.JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if (claims.get("exp").asLong < Instant.now().epochSecond) throw Refused(401, "the guest token has expired", "invalid_token")
        return claims
    }

    private fun outlet(id: String) = outlets.firstOrNull { it.get("posOutletId").asString == id } ?: throw Refused(404, "no outlet $id")

    private fun menuOf(outletId: String): JsonObject = menus.getAsJsonObject(outletId) ?: throw Refused(404, "no menu for $outletId")

    private fun menu(call: Call): Reply {
        val outletId = call.params.getValue("outletId")
        if (guest(call).get("out").asString != outletId) throw Refused(403, "the token is for another outlet")
        val outlet = outlet(outletId)
        if (call.query["hotelCode"] != outlet.get("hotel").asString) throw Refused(404, "the outlet is not at ${call.query["hotelCode"]}")
        val times = days(outlet.get("openingTimes").asString)
        val services = listOf("pickupService" to "pickup", "tableService" to "table").mapNotNull { (key, type) ->
            outlet.get(key)?.let { mapOf("information" to it.asString, "openingTimes" to times, "type" to type) }
        }
        return ok(menuOf(outletId).deepCopy().apply {
            addProperty("hotelName", data.getAsJsonObject("hotelNames").get(outlet.get("hotel").asString).asString)
            add("outlet", Backend.gson.toJsonTree(mapOf(
                "availableServices" to services, "highlightSubtitle" to outlet.get("highlightSubtitle").asString,
                "highlightTitle" to outlet.get("highlightTitle").asString, "legalDrinkingAge" to outlet.get("legalDrinkingAge").asInt,
                "name" to outlet.get("outletName").asString, "openingTimes" to times, "posOutletId" to outletId,
            )))
        })
    }

    /** Checks the order against the outlet's menu and services, and keeps it as new. */
    private fun placeOrder(call: Call): Reply {
        val claims = guest(call)
        val outlet = outlet(claims.get("out").asString)
        val order = call.json
        listOf("serviceType", "servingType", "paymentType", "hotelCode").forEach(call::field)
        if (order.get("hotelCode").asString != outlet.get("hotel").asString) throw Refused(400, "the outlet is not at this hotel")
        val service = order.get("serviceType").asString
        if (outlet.get("${service}Service") == null || "${service}Service" in outlet.getAsJsonArray("disabledOrderTypes").map { it.asString })
            throw Refused(400, "the outlet offers no $service service")
        if (service == "table") call.field("tableNumber")
        if (order.get("servingType").asString !in listOf("BeveragesFirst", "BeveragesTogetherWithFood")) throw Refused(400, "unknown serving type")
        when (order.get("paymentType").asString) {
            "chargeRoom" -> call.field("roomNumber")
            "default" -> Unit // paid by card at the outlet, when the order is collected or served
            else -> throw Refused(400, "unknown payment type")
        }
        val items = order.getAsJsonArray("items")?.objects().orEmpty()
        if (items.isEmpty()) throw Refused(400, "the order has no items")
        val menuItems = menuOf(outlet.get("posOutletId").asString).getAsJsonArray("categories").objects()
            .flatMap { it.getAsJsonArray("items").objects() }.associateBy { it.get("pluId").asString }
        items.forEach { item ->
            val menuItem = menuItems[item.get("articleId").asString] ?: throw Refused(400, "${item.get("articleId")} is not on the menu")
            if (item.get("quantity").asInt < 1) throw Refused(400, "a quantity below one")
            listOf("modifiers", "frequentRequests").forEach { kind ->
                val allowed = menuItem.getAsJsonArray("optionSets")?.objects().orEmpty().filter { it.get("type").asString == kind }
                    .flatMap { set -> set.getAsJsonArray("items").map { it.asJsonObject.get("pluId").asString } }
                item.getAsJsonArray(kind)?.forEach {
                    if (it.asJsonObject.get("articleId").asString !in allowed) throw Refused(400, "no such $kind for ${menuItem.get("name").asString}")
                }
            }
        }
        val id = UUID.randomUUID().toString()
        orders += order.deepCopy().apply {
            addProperty("orderId", id)
            addProperty("orderNumber", (orders.size + 101).toString())
            addProperty("orderStatus", statuses.first())
            addProperty("outletName", outlet.get("posOutletId").asString)
            addProperty("guest", claims.get("sub").asString)
            addProperty("lastModifiedAt", now())
            listOf("firstName", "phoneNumber", "roomNumber", "tableNumber", "comments").forEach { if (!has(it)) addProperty(it, "") }
        }
        return ok(mapOf("orderId" to id))
    }

    /**
     * The guest's orders at the outlet (all of them for the "dashboard"); each that is not yet done
     * moves on one status as the outlet's orders are read.
     */
    private fun recentOrders(call: Call): Reply {
        val claims = guest(call)
        val outlet = claims.get("out").asString
        val mine = orders.filter { it.get("guest").asString == claims.get("sub").asString && (outlet == "dashboard" || it.get("outletName").asString == outlet) }
        if (outlet != "dashboard") mine.forEach { order ->
            val next = statuses.indexOf(order.get("orderStatus").asString) + 1
            if (next < statuses.size) {
                order.addProperty("orderStatus", statuses[next])
                order.addProperty("lastModifiedAt", now())
            }
        }
        return ok(mapOf("orders" to mine.map { it.deepCopy().apply { remove("guest"); remove("firebaseToken"); remove("servingType") } }))
    }

    /** The time of a change as the ordering API writes it, to the millisecond ("...T12:30:45.123Z"). */
    private fun now() = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now())

    private fun days(span: String) = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday").associateWith { span }

    // The content service's fnbOutlet entries, with their opening times, services and team options
    // linked, in contentful.json's form (each field by locale), served by Contentful.kt.

    private fun link(type: String, id: String) = mapOf("sys" to mapOf("type" to "Link", "linkType" to type, "id" to id))

    /**
     * Entries built here carry only sys.id and, when a type is given, sys.contentType.
     * Contentful's own entries and assets also carry sys.type ("Entry" or "Asset"), sys.space and
     * timestamps, which these lack.
     */
    private fun content(id: String, type: String?, fields: Map<String, Any?>) = Backend.gson.toJsonTree(mapOf(
        "sys" to mapOf("id" to id) + (type?.let { mapOf("contentType" to mapOf("sys" to mapOf("id" to it))) } ?: emptyMap()),
        "fields" to fields.mapValues { mapOf("en" to it.value) },
    )).asJsonObject

    /**
     * A content type here has only an id, a name and its fields, and each field has no "required"
     * or "disabled" flag. Contentful's content types also give sys.type "ContentType" and a
     * displayField, which these lack.
     */
    private fun contentType(id: String, fields: Map<String, String>) = Backend.gson.toJsonTree(mapOf(
        "sys" to mapOf("id" to id), "name" to id,
        "fields" to fields.map { (name, type) ->
            mapOf("id" to name, "name" to name, "localized" to false) + when (type) {
                "Entry", "Asset" -> mapOf("type" to "Link", "linkType" to type)
                "Entries" -> mapOf("type" to "Array", "items" to mapOf("type" to "Link", "linkType" to "Entry"))
                "Array" -> mapOf("type" to "Array", "items" to mapOf("type" to "Symbol"))
                else -> mapOf("type" to type)
            }
        },
    )).asJsonObject

    private fun addContent() {
        Contentful.add("contentTypes", listOf(
            contentType("fnbOutlet", mapOf("hotel" to "Symbol", "posOutletId" to "Symbol", "outletName" to "Symbol",
                "outletImage" to "Asset", "highlightTitle" to "Symbol", "highlightSubtitle" to "Symbol", "outletOpeningTimes" to "Entry",
                "pickupService" to "Entry", "tableService" to "Entry", "teamOptions" to "Entry")),
            contentType("openingTimes", days("").mapValues { "Symbol" }),
            contentType("fnbService", mapOf("information" to "Text", "servingTimes" to "Entry")),
            contentType("teamOptions", mapOf("disabledOrderTypes" to "Array", "servingTypes" to "Array")),
        ))
        outlets.forEach { outlet ->
            val id = outlet.get("posOutletId").asString
            val services = listOf("pickupService", "tableService").filter { outlet.has(it) }
            // The asset's file gives only url, fileName and contentType. Contentful's assets also
            // give file.details (the size and, for an image, its width and height), which these
            // lack.
            Contentful.add("assets", listOf(content("$id-image", null, mapOf("title" to outlet.get("outletName").asString,
                "file" to mapOf("url" to outlet.get("image").asString, "fileName" to "$id.png", "contentType" to "image/png")))))
            Contentful.add("entries", listOf(
                content(id, "fnbOutlet", mapOf(
                    "hotel" to outlet.get("hotel").asString, "posOutletId" to id, "outletName" to outlet.get("outletName").asString,
                    "outletImage" to link("Asset", "$id-image"), "highlightTitle" to outlet.get("highlightTitle").asString,
                    "highlightSubtitle" to outlet.get("highlightSubtitle").asString, "outletOpeningTimes" to link("Entry", "$id-times"),
                    "teamOptions" to link("Entry", "$id-team"),
                ) + services.associateWith { link("Entry", "$id-$it") }),
                content("$id-times", "openingTimes", days(outlet.get("openingTimes").asString)),
                content("$id-team", "teamOptions", mapOf(
                    "disabledOrderTypes" to outlet.get("disabledOrderTypes"), "servingTypes" to outlet.get("servingTypes"))),
            ) + services.map { content("$id-$it", "fnbService", mapOf("information" to outlet.get(it).asString, "servingTimes" to link("Entry", "$id-times"))) })
        }
    }

    // The older menus: a hotel's "hotel" entry links its food and drinks order menu, whose
    // orders go to the menu's orderApiUrl, here http://localhost/legacy/orders.

    private val legacyMenus by lazy { data.getAsJsonObject("legacyMenus") }
    val legacyOrders = mutableListOf<JsonObject>()

    private fun addLegacyMenus() {
        Contentful.add("contentTypes", listOf(
            contentType("hotel", mapOf("code" to "Symbol", "fbOrderMenu" to "Entry")),
            contentType("fbMenu", mapOf("foodItems" to "Entries", "drinkItems" to "Entries", "outletImage" to "Asset") +
                listOf("outletTitle", "outletSubtitle", "addCommentsTitle", "torbeRoPickupInfo", "torbeRoRoomServiceInfo",
                    "torbeRoTableServiceInfo", "bottomHighlightTitle", "bottomHighlightSubtitle", "orderApiUrl").associateWith { "Symbol" } +
                mapOf("pricesIncludeTax" to "Boolean", "legalDrinkingAge" to "Integer", "orderOptions" to "Array")),
            contentType("fbCategory", mapOf("name" to "Symbol", "foodOrDrink" to "Symbol")),
            contentType("fbItem", mapOf("item" to "Symbol", "internalName" to "Symbol", "description" to "Symbol", "allergens" to "Array",
                "type" to "Array", "tax" to "Number", "price" to "Number", "price1" to "Number", "price2" to "Number", "priceName1" to "Symbol",
                "priceName2" to "Symbol", "disclaimerLegalAge" to "Boolean", "category" to "Entry")),
        ))
        legacyMenus.entrySet().forEach { (code, element) ->
            val menu = element.asJsonObject
            val items = listOf("foodItems", "drinkItems").associateWith { menu.getAsJsonArray(it).objects() }
            Contentful.add("assets", listOf(content("$code-menu-image", null, mapOf("title" to menu.get("outletTitle").asString,
                "file" to mapOf("url" to menu.get("image").asString, "fileName" to "$code.png", "contentType" to "image/png")))))
            Contentful.add("entries", listOf(
                content("$code-hotel", "hotel", mapOf("code" to code, "fbOrderMenu" to link("Entry", "$code-menu"))),
                content("$code-menu", "fbMenu", menu.entrySet().filter { it.key !in listOf("image", "categories", "foodItems", "drinkItems") }
                    .associate { it.key to it.value } + items.mapValues { (_, list) -> list.map { link("Entry", it.get("id").asString) } } +
                    mapOf("outletImage" to link("Asset", "$code-menu-image"), "orderApiUrl" to "http://localhost/legacy/orders")),
            ) + menu.getAsJsonObject("categories").entrySet().map { (id, category) ->
                content(id, "fbCategory", category.asJsonObject.entrySet().associate { it.key to it.value })
            } + items.values.flatten().map { item ->
                content(item.get("id").asString, "fbItem", item.entrySet().filter { it.key != "id" }
                    .associate { it.key to if (it.key == "category") link("Entry", it.value.asString) else it.value })
            })
        }
    }

    /** An order from an older menu: its hotel has such a menu, the order names a service that the menu offers, and items. */
    private fun legacyOrder(call: Call): Reply {
        val menu = legacyMenus.getAsJsonObject(call.field("hotelCode")) ?: throw Refused(404, "no menu of the hotel")
        val type = call.field("type")
        val offered = menu.getAsJsonArray("orderOptions").map { it.asString.substringBefore(' ').lowercase().replace("pick-up", "pickup") }
        if (type !in offered) throw Refused(400, "the menu offers no $type service")
        listOf("firstName", "items", "payment", "created").forEach(call::field)
        if (type == "room") call.field("room")
        if (type == "table") call.field("table")
        legacyOrders += call.json.deepCopy()
        return ok(mapOf("orderNumber" to legacyOrders.size))
    }
}

/*
 * Stands in for Contentful's content delivery API at cdn.contentful.com (no part of the app), which
 * the app's CDA client and the Vault sync call: the space's locales and content types, its entries
 * (by content type, fields and locale, with their links included) and the sync of entries and
 * assets (an initial sync, then the changes since a sync token). It serves the space in
 * contentful.json, which holds entries and assets in Contentful's own form (sys and fields, each
 * field by locale; sys.type, the links' form and the dates are filled in here), and the English texts
 * of the other translation keys in short form (key to text), served as translation entries.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object Contentful {

    private const val HOST = "cdn.contentful.com"
    private const val CREATED = "2026-01-01T00:00:00.000Z"
    private val data by lazy { Backend.data("contentful").asJsonObject }
    private val space get() = data.get("space").asString
    private val locales get() = data.getAsJsonArray("locales").objects()

    /** The sync tokens that the stand-in has handed out, each with the content's revision that it covers. */
    private val syncTokens = mutableMapOf<String, Int>()
    private const val REVISION = 1

    fun register() {
        val base = "/spaces/{space}/environments/{environment}"
        Backend.route("GET", HOST, "/spaces/{space}") { call -> ok(spaceOf(call)) }
        Backend.route("GET", HOST, "$base/locales") { call -> spaceOf(call); ok(array(locales.map(::locale))) }
        Backend.route("GET", HOST, "$base/content_types") { call ->
            spaceOf(call)
            ok(array((data.getAsJsonArray("contentTypes").objects() + added.getValue("contentTypes")).map { resource(it, "ContentType") }))
        }
        Backend.route("GET", HOST, "$base/entries", ::entries)
        Backend.route("GET", HOST, "$base/sync", ::sync)
    }

    private fun spaceOf(call: Call): JsonObject {
        if (call.headers["authorization"]?.removePrefix("Bearer ")?.trim().isNullOrEmpty()) {
            throw Refused(401, "The access token you sent could not be found or is invalid.", "AccessTokenInvalid")
        }
        if (call.params["space"] != space || call.params["environment"] !in listOf(null, "master")) {
            throw Refused(404, "The resource could not be found.", "NotFound")
        }
        return JsonObject().apply {
            add("sys", sys(space, "Space"))
            addProperty("name", space)
            add("locales", JsonArray().apply { locales.forEach { add(locale(it)) } })
        }
    }

    /** Entries of a content type whose fields match the query, in one locale (the default one unless asked). */
    private fun entries(call: Call): Reply {
        spaceOf(call)
        val default = locales.first { it.get("default").asBoolean }.get("code").asString
        val locale = call.query["locale"] ?: default
        val codes = locales.map { it.get("code").asString }
        if (locale != "*" && locale !in codes) throw Refused(400, "Unknown locale: $locale", "BadRequest")
        val type = call.query["content_type"]
        val matches = entryData().filter { entry ->
            (type == null || contentType(entry) == type) && call.query.all { (name, value) ->
                if (!name.startsWith("fields.")) return@all true
                type ?: throw Refused(400, "A content type is needed to query fields", "InvalidQuery")
                val field = name.removePrefix("fields.").substringBefore('[')
                val text = fieldValue(entry, field, default, default)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
                if (name.endsWith("[match]")) text?.contains(value, ignoreCase = true) == true else text == value
            }
        }
        val skip = call.query["skip"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 100
        val items = matches.drop(skip).take(limit).map { localized(it, locale, default) }
        // Linked entries are included down to the depth asked for (`include`, 1 unless asked).
        var links = items.flatMap { linksOf(it.getAsJsonObject("fields")) }.toSet()
        repeat((call.query["include"]?.toIntOrNull() ?: 1) - 1) {
            links = links + entryData().filter { it.id() in links }.flatMap { linksOf(it.getAsJsonObject("fields")) }
        }
        val includes = JsonObject().apply {
            add("Entry", JsonArray().apply { entryData().filter { it.id() in links }.forEach { add(localized(it, locale, default)) } })
            add("Asset", JsonArray().apply { assetData().filter { it.id() in links }.forEach { add(localized(it, locale, default)) } })
        }
        return ok(array(items, matches.size, skip, limit).apply { add("includes", includes) })
    }

    /** The initial sync hands over all entries and assets; a later one, those changed since its token. */
    private fun sync(call: Call): Reply {
        spaceOf(call)
        val since = when {
            call.query["initial"] == "true" -> 0
            else -> call.query["sync_token"]?.let { syncTokens[it] }
                ?: throw Refused(400, "The sync token is invalid.", "BadRequest")
        }
        val type = call.query["type"] ?: "all"
        val changed = if (since >= REVISION) emptyList() else
            (if (type in listOf("all", "Entry")) entryData().map { resource(it, "Entry") } else emptyList()) +
                (if (type in listOf("all", "Asset")) assetData().map { resource(it, "Asset") } else emptyList())
        val items = changed.filter { call.query["content_type"] == null || contentType(it) == call.query["content_type"] }
        val token = "token-${syncTokens.size + 1}"
        syncTokens[token] = REVISION
        return ok(JsonObject().apply {
            add("sys", JsonObject().apply { addProperty("type", "Array") })
            add("items", JsonArray().apply { items.forEach(::add) })
            addProperty("nextSyncUrl", "https://$HOST/spaces/$space/environments/master/sync?sync_token=$token")
        })
    }

    /** Content that other areas keep in their own data (their content types, entries and assets, in contentful.json's form). */
    private val added = mutableMapOf("contentTypes" to mutableListOf<JsonObject>(), "entries" to mutableListOf(), "assets" to mutableListOf())

    fun add(kind: String, items: List<JsonObject>) {
        added.getValue(kind) += items
    }

    private fun entryData() = data.getAsJsonArray("entries").objects() + texts + added.getValue("entries")

    /**
     * The translation entries of contentful.json's texts in short form (key to text, in the default locale): `texts`,
     * and `fnbAppClipTexts`, those of the FNB AppClip category, which the instant app's ordering screens fetch.
     */
    private val texts by lazy {
        val locale = locales.first { it.get("default").asBoolean }.get("code").asString
        listOf("texts" to null, "fnbAppClipTexts" to "FNB AppClip").flatMap { (group, category) ->
            data.getAsJsonObject(group).entrySet().map { (key, text) ->
                val fields = mapOf("key" to key, "translation" to text.asString, "categories" to category).filterValues { it != null }
                com.google.gson.Gson().toJsonTree(mapOf(
                    "sys" to mapOf("id" to key, "contentType" to mapOf("sys" to mapOf("id" to "translation"))),
                    "fields" to fields.mapValues { mapOf(locale to it.value) },
                )).asJsonObject
            }
        }
    }

    private fun assetData() = data.getAsJsonArray("assets")?.objects().orEmpty() + added.getValue("assets")
    private fun JsonObject.id() = getAsJsonObject("sys").get("id").asString
    private fun contentType(entry: JsonObject) =
        entry.getAsJsonObject("sys").getAsJsonObject("contentType").getAsJsonObject("sys").get("id").asString

    /** The value of a field in [locale], or in its fallback locale where the entry has none. */
    private fun fieldValue(entry: JsonObject, field: String, locale: String, default: String): JsonElement? {
        val values = entry.getAsJsonObject("fields").getAsJsonObject(field) ?: return null
        var code: String? = locale
        while (code != null) {
            values.get(code)?.let { return it }
            code = locales.firstOrNull { it.get("code").asString == code }?.get("fallbackCode")
                ?.takeUnless { it.isJsonNull }?.asString
        }
        return values.get(default)
    }

    /** A resource as the CDA answers it for one locale (all locales for "*"). */
    private fun localized(item: JsonObject, locale: String, default: String): JsonObject {
        val type = if (item.getAsJsonObject("sys").has("contentType")) "Entry" else "Asset"
        val whole = resource(item, type)
        if (locale == "*") return whole
        val fields = JsonObject()
        item.getAsJsonObject("fields").keySet().forEach { name -> fieldValue(item, name, locale, default)?.let { fields.add(name, it) } }
        whole.add("fields", fields)
        whole.getAsJsonObject("sys").addProperty("locale", locale)
        return whole
    }

    /** Fills in the resource's sys: its type, dates, revision, space, environment and the content type's link. */
    private fun resource(item: JsonObject, type: String): JsonObject {
        val copy = item.deepCopy()
        val sys = sys(item.id(), type)
        item.getAsJsonObject("sys").getAsJsonObject("contentType")?.let { sys.add("contentType", link("ContentType", contentType(item))) }
        if (type != "ContentType") {
            sys.add("space", link("Space", space))
            sys.add("environment", link("Environment", "master"))
        }
        copy.add("sys", sys)
        return copy
    }

    private fun sys(id: String, type: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", type)
        addProperty("createdAt", CREATED)
        addProperty("updatedAt", CREATED)
        addProperty("revision", REVISION)
    }

    private fun link(type: String, id: String) = JsonObject().apply {
        add("sys", JsonObject().apply {
            addProperty("type", "Link")
            addProperty("linkType", type)
            addProperty("id", id)
        })
    }

    private fun locale(item: JsonObject) = item.deepCopy().apply { add("sys", sys(get("code").asString, "Locale")) }

    private fun linksOf(element: JsonElement?): List<String> = when {
        element == null || element.isJsonNull || element.isJsonPrimitive -> emptyList()
        element.isJsonArray -> element.asJsonArray.flatMap(::linksOf)
        else -> element.asJsonObject.let { obj ->
            val sys = obj.getAsJsonObject("sys")
            if (sys?.get("type")?.asString == "Link") listOf(sys.get("id").asString)
            else obj.entrySet().flatMap { linksOf(it.value) }
        }
    }

    private fun array(items: List<JsonObject>, total: Int = items.size, skip: Int = 0, limit: Int = 1000) = JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("type", "Array") })
        addProperty("total", total)
        addProperty("skip", skip)
        addProperty("limit", limit)
        add("items", JsonArray().apply { items.forEach(::add) })
    }
}

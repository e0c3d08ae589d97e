/*
 * Stands in for the Ralbelor profile backend, profiles/v1 at rewards-api.example (no part of the
 * app): the users' profiles from profiles.json (names, phone, addresses, consents, badges, the
 * devices' messaging tokens). A profile is read with its addresses and the sections that the call includes
 * (the profile screen asks for none and shows the addresses), its
 * fields are updated, and a signed-in identity without a profile gets one linked (a new account).
 * Profile reading and writing for every area goes through here.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Profiles {

    private const val HOST = "rewards-api.example"
    private val base = listOf("id", "firstName", "lastName", "primaryEmail", "primaryPhoneNumber", "preferredLanguage", "homeAddress", "invoiceAddress",
        "clvSegment", "accountIdentifiers", "preferences", "fcmTokens", "cityguide")
    private val sections = mapOf("paymentMethods" to "payment")
    val all: MutableMap<String, JsonObject> by lazy {
        Backend.data("profiles").asJsonArray.objects().associateBy { it.get("id").asString }.toMutableMap()
    }

    fun register() {
        Backend.route("GET", HOST, "/profiles/v1/profile", ::read)
        Backend.route("PATCH", HOST, "/profiles/v1/profile/fields", ::update)
        Backend.route("POST", HOST, "/profiles/v1/profile", ::link)
    }

    fun byId(profileId: String): JsonObject? = all[profileId]

    /** The profile of the user whose token the call carries; 404 while the user has none. */
    fun of(call: Call): JsonObject =
        byId(call.user().get("profileId").asString) ?: throw Refused(404, "0 profiles found.", "not_found")

    private fun read(call: Call): Reply {
        val profile = of(call)
        val included = call.query["include"].orEmpty().split(',').filter { it.isNotBlank() }.map { sections[it] ?: it }
        return ok(JsonObject().apply { profile.entrySet().filter { it.key in base || it.key in included }.forEach { add(it.key, it.value) } })
    }

    /** Updates the fields that the call gives (a null field stays as it is); a badge or messaging token is added. */
    private fun update(call: Call): Reply {
        val profile = of(call)
        call.field("source")
        listOf("firstName", "lastName", "primaryPhoneNumber", "homeAddress", "invoiceAddress", "consent").forEach { name ->
            call.json.get(name)?.takeUnless { it.isJsonNull }?.let { profile.add(name, it) }
        }
        call.json.getAsJsonArray("badges")?.objects()?.forEach { badge ->
            val badges = profile.getAsJsonArray("badges") ?: JsonArray().also { profile.add("badges", it) }
            if (badges.objects().none { it.get("key") == badge.get("key") }) {
                badges.add(JsonObject().apply { add("key", badge.get("key")); add("unlockedDate", badge.get("unlockDate")) })
            }
        }
        call.json.get("fcmToken")?.takeUnless { it.isJsonNull }?.asJsonObject?.let { token ->
            val tokens = profile.getAsJsonArray("fcmTokens") ?: JsonArray().also { profile.add("fcmTokens", it) }
            if (token !in tokens) tokens.add(token)
        }
        return ok(status = 204)
    }

    /** Links the signed-in identity to a new profile with the names given; refused if it has one. */
    private fun link(call: Call): Reply {
        val user = call.user()
        val id = user.get("profileId").asString
        if (id in all) throw Refused(409, "the profile exists")
        all[id] = JsonObject().apply {
            addProperty("id", id)
            addProperty("firstName", call.field("firstName"))
            addProperty("lastName", call.field("lastName"))
            addProperty("primaryEmail", user.get("email").asString)
            addProperty("preferredLanguage", "en")
        }
        return ok(status = 201)
    }
}

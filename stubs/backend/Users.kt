/*
 * The stand-in backend's users (no part of the app): the accounts that its sign-in services know,
 * with their passwords, from users.json; shared by every area that serves a signed-in user. A new
 * address that signs in with an emailed code gets an account without a password (and no profile yet).
 */
package backend

import com.google.gson.JsonObject

object Users {

    private val all: MutableList<JsonObject> by lazy { Backend.data("users").asJsonArray.objects().toMutableList() }

    fun byId(id: String): JsonObject? = all.firstOrNull { it.get("id").asString == id }

    fun byEmail(email: String): JsonObject? = all.firstOrNull { it.get("email").asString.equals(email.trim(), ignoreCase = true) }

    /** A new passwordless account for [email]. */
    fun add(email: String): JsonObject = JsonObject().apply {
        val number = 1001 + all.size
        addProperty("id", "auth0|$number")
        addProperty("profileId", "P-$number")
        addProperty("email", email.trim().lowercase())
    }.also { all += it }
}

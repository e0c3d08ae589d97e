// Stand-in for Adyen Checkout 5.x's SessionModel (sessions-core is not served): the id and data
// of a payment session that the app's backend created.
package com.adyen.checkout.sessions.core

import org.json.JSONObject

data class SessionModel(
    val id: String,
    val sessionData: String?,
) {
    /** Reads a session from the JSON that the backend returns ("id", "sessionData"). */
    fun interface Serializer<T> {
        fun deserialize(jsonObject: JSONObject): T
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer<SessionModel> = Serializer { json ->
            SessionModel(
                id = json.getString("id"),
                sessionData = if (json.isNull("sessionData")) null else json.optString("sessionData"),
            )
        }
    }
}

package app.payment.ralbelor

import com.adyen.checkout.sessions.core.SessionModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Reads the payment session that the reservation backend returns as raw JSON text (one entry of
 * its paymentSessions list, with sessionId and sessionData fields).
 */
class RalbelorPaymentResponseMapper {

    fun mapSessionId(session: String): String? = parse(session)?.string("sessionId")

    /** Null when the text is no session object or carries no session id or data. */
    fun mapSessionModel(session: String): SessionModel? {
        val json = parse(session) ?: return null
        val id = json.string("sessionId") ?: return null
        val data = json.string("sessionData") ?: return null
        return SessionModel(id, data)
    }

    private fun parse(session: String): JsonObject? =
        runCatching { JsonParser.parseString(session) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString
}

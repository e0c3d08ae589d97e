/*
 * Stands in for Redpoint's realtime CDP at prod-rpi-realtime.cdp.example (no part of the app): a
 * visit gets the visitor's ID (a new one for a new visitor), and a batch of events is kept for
 * that visitor.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.UUID

object Redpoint {

    private const val HOST = "prod-rpi-realtime.cdp.example"
    val visitors = mutableMapOf<String, MutableList<String>>()

    fun register() {
        Backend.route("POST", HOST, "/InteractionRealtimeAPI/api/Cache/Visit", ::visit)
        Backend.route("POST", HOST, "/InteractionRealtimeAPI/api/Events/Batch/{visitorId}", ::events)
    }

    private fun visit(call: Call): Reply {
        authorize(call)
        listOf("ClientID", "DeviceID").forEach(call::field)
        if (!call.json.has("RequestURL")) throw Refused(400, "RequestURL is missing")
        val known = call.json.get("VisitorID")?.takeUnless { it.isJsonNull }?.asString?.takeIf { it in visitors }
        val visitor = if (call.json.get("IsNewVisitor").asBoolean || known == null) UUID.randomUUID().toString() else known
        visitors.getOrPut(visitor) { mutableListOf() }
        return ok(mapOf("VisitorID" to visitor))
    }

    private fun events(call: Call): Reply {
        authorize(call)
        val events = visitors[call.params["visitorId"]] ?: throw Refused(404, "unknown visitor")
        val batch = runCatching { JsonParser.parseString(call.body) as JsonArray }
            .getOrElse { throw Refused(400, "the body is no list of events") }
        batch.objects().forEach { events += it.get("EventName").asString }
        return ok()
    }

    private fun authorize(call: Call) {
        if (call.headers["rpiauthkey"].isNullOrBlank()) throw Refused(401, "no RPIAuthKey")
    }
}

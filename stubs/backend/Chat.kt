/*
 * Stands in for the chat service's deployment (no part of the app): the in-app messaging REST API
 * at the app's chat service URL (https://localhost/, iamessage/v1) and its event stream
 * (eventrouter/v1/sse), which stubs/'s in-app messaging client calls. A device gets a token for a
 * deployment of chat.json; a conversation that it opens is routed to the deployment's team, whose
 * member joins it and greets with the deployment's quick replies, of which a reply selects one;
 * each entry of a conversation (messages, files, typing, read receipts) is kept and sent to the open
 * event streams of the conversation's device, its own messages included; a file's data is kept and
 * served at its attachment's URL.
 */
package backend

import com.google.gson.JsonObject
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object Chat {

    private const val HOST = "localhost"
    private const val BASE = "/iamessage/v1"
    private val deployments by lazy { Backend.data("chat").asJsonObject.getAsJsonArray("deployments").objects() }

    class Conversation(val id: String, val device: String, val deployment: JsonObject, val routing: JsonObject) {
        val participants = mutableListOf<JsonObject>()
        val entries = mutableListOf<JsonObject>()
        /** The files sent, by attachment id: their type and data. */
        val files = mutableMapOf<String, Pair<String, String>>()
        var open = true
    }

    val conversations = mutableMapOf<String, Conversation>()

    /** The open event streams of each device, by the token's subject. */
    private val streams = mutableMapOf<String, MutableList<LinkedBlockingQueue<String>>>()

    fun register() {
        Backend.route("POST", HOST, "$BASE/authorization/unauthenticated/persistedToken", ::token)
        Backend.route("POST", HOST, "$BASE/authorization/renewToken", ::renew)
        Backend.route("GET", HOST, "$BASE/config", ::config)
        Backend.route("GET", HOST, "$BASE/businesshours", ::businessHours)
        Backend.route("POST", HOST, "$BASE/device", ::registerDevice)
        Backend.route("POST", HOST, "$BASE/device/registerDeviceCapabilities", ::registerDevice)
        Backend.route("POST", HOST, "$BASE/conversation", ::create)
        Backend.route("GET", HOST, "$BASE/conversation", ::list)
        Backend.route("DELETE", HOST, "$BASE/conversation/{id}", ::close)
        Backend.route("POST", HOST, "$BASE/conversation/{id}/message", ::message)
        Backend.route("POST", HOST, "$BASE/conversation/{id}/file", ::file)
        Backend.route("GET", HOST, "$BASE/conversation/{id}/file/{file}", ::download)
        Backend.route("POST", HOST, "$BASE/conversation/{id}/entry", ::typing)
        Backend.route("POST", HOST, "$BASE/conversation/{id}/acknowledge-entries", ::acknowledge)
        Backend.route("GET", HOST, "$BASE/conversation/{id}/entries", ::entries)
        Backend.route("GET", HOST, "/eventrouter/v1/sse", ::events)
    }

    private fun deployment(orgId: String?, name: String?): JsonObject =
        deployments.firstOrNull { it.get("orgId").asString == orgId && it.get("developerName").asString == name }
            ?: throw Refused(404, "no deployment $name in organization $orgId")

    private fun token(call: Call): Reply {
        val deployment = deployment(call.field("orgId"), call.field("developerName"))
        if (call.headers["appname"].isNullOrBlank() || call.headers["clientversion"].isNullOrBlank()) {
            throw Refused(400, "the client identification headers are missing")
        }
        return issue("device-" + UUID.randomUUID(), deployment)
    }

    private fun renew(call: Call): Reply {
        val deployment = deployment(call.field("orgId"), call.field("developerName"))
        val device = Tokens.redeem(call.field("refreshToken")) ?: throw Refused(401, "unknown refresh token", "invalid_grant")
        return issue(device, deployment)
    }

    private fun issue(device: String, deployment: JsonObject) = ok(mapOf(
        "accessToken" to Tokens.issue(device, mapOf("orgId" to deployment.get("orgId").asString)),
        "refreshToken" to Tokens.refreshToken(device),
        "lastEventId" to "0",
    ))

    private fun config(call: Call): Reply {
        val deployment = deployment(call.query["orgId"], call.query["esConfigName"])
        return ok(mapOf(
            "name" to deployment.get("developerName"),
            "deploymentType" to deployment.get("deploymentType"),
            "forms" to deployment.get("forms"),
            "termsAndConditions" to deployment.get("termsAndConditions"),
        ))
    }

    /** The deployment's hours as one interval a day, for this day and the six after it. */
    private fun businessHours(call: Call): Reply {
        val hours = deployment(call.query["orgId"], call.query["esConfigName"]).getAsJsonObject("businessHours")
        val day = TimeUnit.DAYS.toMillis(1)
        val today = System.currentTimeMillis() / day * day
        return ok(mapOf("businessHoursInfo" to mapOf(
            "name" to hours.get("name"),
            "isActive" to hours.get("isActive"),
            "businessHours" to (0 until 7).map { mapOf("startTime" to today + it * day, "endTime" to today + (it + 1) * day) },
        )))
    }

    private fun registerDevice(call: Call): Reply {
        device(call)
        if (call.field("deviceType") != "Android") throw Refused(400, "unknown device type")
        // The device token is read and then dropped, and no notification is ever sent to it,
        // unlike the real service, which registers the token to notify the device of new entries.
        if (call.segments.last() == "device") call.field("deviceToken")
        return ok(status = 201)
    }

    private fun create(call: Call): Reply {
        val device = device(call)
        val id = UUID.fromString(call.field("conversationId")).toString()
        val deployment = deployments.firstOrNull { it.get("developerName").asString == call.field("esDeveloperName") }
            ?: throw Refused(404, "no such deployment")
        if (id in conversations) throw Refused(409, "the conversation exists")
        val conversation = Conversation(id, device, deployment, call.json.getAsJsonObject("routingAttributes") ?: JsonObject())
        conversations[id] = conversation
        val endUser = participant(device, "EndUser", "")
        conversation.participants += endUser
        // Routed to the team: its first member joins.
        val agent = deployment.getAsJsonArray("team").objects().first()
        conversation.participants += agent
        add(conversation, agent, "ParticipantChanged", JsonObject().apply {
            add("entries", Backend.gson.toJsonTree(listOf(mapOf("operation" to "Add", "participant" to agent,
                "displayName" to agent.get("displayName")))))
        })
        // The member greets with the deployment's quick replies.
        val greetingId = UUID.randomUUID().toString()
        add(conversation, agent, "Message", JsonObject().apply {
            add("abstractMessage", Backend.gson.toJsonTree(mapOf("id" to greetingId, "messageType" to "ChoicesMessage",
                "choices" to deployment.getAsJsonObject("greeting").deepCopy().apply { addProperty("formatType", "QuickReplies") })))
        }, greetingId)
        return ok(mapOf("conversationId" to id), 201)
    }

    private fun list(call: Call): Reply {
        val device = device(call)
        val wanted = call.query["conversationId"]
        return ok(mapOf("conversations" to conversations.values
            .filter { it.device == device && it.open && (wanted == null || it.id == wanted) }
            .map { mapOf("conversationId" to it.id, "participants" to it.participants) }))
    }

    private fun close(call: Call): Reply {
        val conversation = conversation(call)
        conversation.open = false
        add(conversation, conversation.participants.first(), "ParticipantChanged", JsonObject().apply {
            add("entries", Backend.gson.toJsonTree(conversation.participants.drop(1).map { mapOf("operation" to "Remove", "participant" to it) }))
        })
        return ok()
    }

    private fun message(call: Call): Reply {
        val conversation = conversation(call)
        val message = call.json.getAsJsonObject("message") ?: throw Refused(400, "message is missing")
        val id = message.get("id")?.asString ?: throw Refused(400, "the message has no id")
        val text = message.getAsJsonObject("staticContent")?.get("text")?.asString
        val choice = message.getAsJsonObject("choicesResponse")
        if (text.isNullOrBlank() && choice == null) throw Refused(400, "the message has no content")
        if (conversation.entries.any { it.get("identifier").asString == id }) throw Refused(409, "the message was sent")
        if (choice != null) select(conversation, message, choice)
        add(conversation, sender(conversation), "Message", JsonObject().apply { add("abstractMessage", message) }, id)
        return ok(mapOf("conversationId" to conversation.id, "messageId" to id), 202)
    }

    /** A choice answers a choices message of the conversation with its options: each selected one gets its title. */
    private fun select(conversation: Conversation, message: JsonObject, choice: JsonObject) {
        val asked = conversation.entries.firstOrNull { it.get("identifier").asString == message.get("inReplyToMessageId")?.asString }
            ?.getAsJsonObject("entryPayload")?.getAsJsonObject("abstractMessage")?.getAsJsonObject("choices")
            ?: throw Refused(400, "the reply answers no choices message")
        val options = asked.getAsJsonArray("optionItems").objects().associateBy { it.get("optionIdentifier").asString }
        val selected = choice.getAsJsonArray("selectedOptions")?.objects().orEmpty().ifEmpty { throw Refused(400, "no option is selected") }
        selected.forEach {
            val option = options[it.get("optionIdentifier")?.asString] ?: throw Refused(400, "no such option")
            it.add("title", option.getAsJsonObject("titleItem").get("title"))
        }
    }

    /** A file arrives as a multipart form: its message entry (with the message id) and its data. */
    private fun file(call: Call): Reply {
        val conversation = conversation(call)
        val boundary = call.headers["content-type"].orEmpty().substringAfter("boundary=", "")
        if (boundary.isEmpty()) throw Refused(400, "the body is no multipart form")
        val parts = call.body.split("--$boundary").filter { "Content-Disposition" in it }
        val entry = parts.firstOrNull { "name=\"messageEntry\"" in it }?.substringAfter("\r\n\r\n")?.trim()
            ?: throw Refused(400, "messageEntry is missing")
        val data = parts.firstOrNull { "name=\"fileData\"" in it } ?: throw Refused(400, "fileData is missing")
        val name = Regex("filename=\"([^\"]+)\"").find(data)?.groupValues?.get(1) ?: throw Refused(400, "the file has no name")
        val type = Regex("Content-Type: (\\S+)").find(data)?.groupValues?.get(1) ?: "application/octet-stream"
        val id = com.google.gson.JsonParser.parseString(entry).asJsonObject.get("id").asString
        val file = UUID.randomUUID().toString()
        conversation.files[file] = type to data.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        val message = JsonObject().apply {
            addProperty("id", id)
            addProperty("messageType", "StaticContentMessage")
            add("staticContent", Backend.gson.toJsonTree(mapOf("formatType" to "Attachments", "text" to name,
                "attachments" to listOf(mapOf("id" to file, "name" to name, "mimeType" to type,
                    "url" to "https://$HOST$BASE/conversation/${conversation.id}/file/$file")))))
        }
        add(conversation, sender(conversation), "Message", JsonObject().apply { add("abstractMessage", message) }, id)
        return ok(mapOf("conversationId" to conversation.id, "messageId" to id), 202)
    }

    private fun download(call: Call): Reply {
        val (type, data) = conversation(call).files[call.params["file"]] ?: throw Refused(404, "no such file")
        return Reply(200, data, type)
    }

    private fun typing(call: Call): Reply {
        val conversation = conversation(call)
        val type = call.field("entryType")
        if (type != "TypingStartedIndicator" && type != "TypingStoppedIndicator") throw Refused(400, "unknown entry type $type")
        val entry = entry(conversation, sender(conversation), type, JsonObject().apply { addProperty("timestamp", call.field("timestamp").toLong()) })
        // Typing is passed on to the stream, not kept.
        publish(conversation, entry)
        return ok(status = 202)
    }

    private fun acknowledge(call: Call): Reply {
        val conversation = conversation(call)
        val acks = call.json.getAsJsonArray("acks")?.objects() ?: throw Refused(400, "acks are missing")
        acks.forEach { ack ->
            val id = ack.get("conversationEntryId")?.asString
            if (conversation.entries.none { it.get("identifier").asString == id }) throw Refused(404, "no entry $id")
            val type = if (ack.get("acknowledgementType")?.asString == "Read") "ReadAcknowledgement" else "DeliveryAcknowledgement"
            add(conversation, sender(conversation), type, JsonObject().apply {
                addProperty("acknowledgedConversationEntryIdentifier", id)
                add("acknowledgementTimestamp", ack.get("acknowledgementTimestamp"))
            })
        }
        return ok(status = 202)
    }

    /** The conversation's entries, newest first, up to limit, before endTimestamp if it is given. */
    private fun entries(call: Call): Reply {
        val conversation = conversation(call)
        val limit = call.query["limit"]?.toIntOrNull() ?: throw Refused(400, "limit is missing")
        val end = call.query["endTimestamp"]?.toLongOrNull() ?: Long.MAX_VALUE
        return ok(mapOf("conversationEntries" to conversation.entries.reversed()
            .filter { it.get("transcriptedTimestamp").asLong < end }.take(limit)))
    }

    /** Streams the entries of the device's conversations as server-sent events while it listens. */
    private fun events(call: Call): Reply {
        val device = device(call)
        if (call.headers["accept"] != "text/event-stream") throw Refused(406, "the stream is text/event-stream")
        val queue = LinkedBlockingQueue<String>()
        streams.getOrPut(device) { mutableListOf() } += queue
        return Reply(200, "", "text/event-stream") { out: OutputStream ->
            try {
                while (true) {
                    // A comment line every ten seconds keeps the connection open while nothing happens.
                    val event = queue.poll(10, TimeUnit.SECONDS)
                    out.write((event?.let { "event: CONVERSATION_MESSAGE\ndata: $it\n\n" } ?: ":\n\n").toByteArray())
                    out.flush()
                }
            } finally {
                synchronized(Backend) { streams[device]?.remove(queue) }
            }
        }
    }

    private fun device(call: Call): String {
        val token = call.headers["authorization"]?.substringAfter("Bearer ", "") ?: ""
        return Tokens.verify(token)?.get("sub")?.asString ?: throw Refused(401, "no valid token", "invalid_token")
    }

    private fun conversation(call: Call): Conversation {
        val device = device(call)
        val conversation = conversations[call.params["id"]]?.takeIf { it.device == device }
            ?: throw Refused(403, "no such conversation of this device")
        if (!conversation.open) throw Refused(410, "the conversation is closed")
        return conversation
    }

    private fun sender(conversation: Conversation) = conversation.participants.first()

    private fun participant(subject: String, role: String, name: String) = JsonObject().apply {
        addProperty("subject", subject)
        addProperty("role", role)
        addProperty("appType", "iamessage")
        addProperty("displayName", name)
    }

    private fun entry(conversation: Conversation, sender: JsonObject, type: String, payload: JsonObject, id: String = UUID.randomUUID().toString()) =
        JsonObject().apply {
            addProperty("conversationId", conversation.id)
            addProperty("identifier", id)
            addProperty("entryType", type)
            add("sender", sender)
            add("senderDisplayName", sender.get("displayName"))
            // The transcript orders the conversation's entries: each comes after the one before it.
            addProperty("transcriptedTimestamp", maxOf(System.currentTimeMillis(), (conversation.entries.lastOrNull()?.get("transcriptedTimestamp")?.asLong ?: 0) + 1))
            add("entryPayload", payload.apply { addProperty("id", id) })
        }

    private fun add(conversation: Conversation, sender: JsonObject, type: String, payload: JsonObject, id: String = UUID.randomUUID().toString()) {
        val entry = entry(conversation, sender, type, payload, id)
        conversation.entries += entry
        publish(conversation, entry)
    }

    private fun publish(conversation: Conversation, entry: JsonObject) {
        val event = Backend.gson.toJson(mapOf("conversationId" to conversation.id, "conversationEntry" to entry))
        streams[conversation.device].orEmpty().forEach { it.put(event) }
    }
}

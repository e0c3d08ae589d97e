/*
 * Stands in for the feedback vendor's servers (no part of the app): the deployment rules that the
 * feedback SDK polls (deploy.feedbackvendor.example), its forms (cacheorcheck.feedbackvendor.example
 * as a stream for the SDK, cacheorcheck.oblanor.com as a configuration for the app's own forms),
 * the answers posted to them (survey.feedbackvendor.example, survey.oblanor.com), the SDK's metrics
 * and screenshots. Deployments and forms come from feedback.json; each answer is checked against
 * its form (the survey's id, its token and the labels that it asks for) and kept.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

object Feedback {

    private val data by lazy { Backend.data("feedback").asJsonObject }
    private val deployments by lazy { data.getAsJsonObject("deployments") }
    private val forms by lazy { data.getAsJsonObject("forms") }

    /** The answers posted, by form key, newest last. */
    val answers = mutableMapOf<String, MutableList<JsonObject>>()
    val metrics = mutableListOf<JsonObject>()
    val screenshots = mutableMapOf<String, String>()

    fun register() {
        Backend.route("GET", "deploy.feedbackvendor.example", "/config/mobile/{key}", ::deployment)
        Backend.route("GET", "cacheorcheck.feedbackvendor.example", "/survey/public/json-stream", ::stream)
        Backend.route("GET", "cacheorcheck.oblanor.com", "/survey/public/json-config", ::config)
        Backend.route("POST", "survey.feedbackvendor.example", "/api/1/data", ::answer)
        Backend.route("POST", "survey.oblanor.com", "/api/1/data", ::answer)
        Backend.route("POST", "metrics.feedbackvendor.example", "/datapoints", ::metric)
        Backend.route("POST", "mjolnir.feedbackvendor.example", "/screen/mobile", ::screenshot)
        Backend.route("POST", "screens.feedbackvendor.example", "/screen/mobile", ::screenshot)
    }

    /** The deployment's rules; a rule without a clock, date or session condition sends them empty. */
    private fun deployment(call: Call): Reply {
        val deployment = deployments.getAsJsonObject(call.params["key"])
            ?: return ok(mapOf("code" to 404, "message" to "deployment not found"), 404)
        val rules = deployment.getAsJsonArray("rules").objects().map { rule ->
            rule.deepCopy().apply {
                if (!has("clock")) add("clock", JsonArray())
                if (!has("date")) add("date", JsonArray())
                if (!has("session")) addProperty("session", "")
            }
        }
        return ok(mapOf("code" to 200, "server_side" to deployment.get("server_side"), "deployment" to rules))
    }

    /** The form as the SDK reads it: its text as a JSON string, its blocks in the order of its layout. */
    private fun stream(call: Call): Reply {
        // An unknown form is told in the body, as the SDK reads it.
        if (forms.get(call.query["key"]) == null) return ok(mapOf("code" to "404", "message" to "survey not found"))
        val (key, form) = form(call)
        if (call.query["domain"] != form.get("domain").asString) throw Refused(403, "the form is not of domain ${call.query["domain"]}")
        val text = form.getAsJsonObject("text")
        return ok(mapOf(
            "surveyKey" to key,
            "text" to Backend.gson.toJson(text),
            "layout" to form.get("layout"),
            "blocks" to form.get("blocks"),
            "blockRules" to JsonArray(),
            "surveyRules" to JsonArray(),
            "errors" to JsonArray(),
            "themeCustom" to JsonArray(),
            "pageMap" to JsonObject(),
            "requiredMap" to JsonObject(),
            "properties" to mapOf("id" to form.get("id"), "name" to key, "title" to form.get("title"),
                "advanced" to mapOf("template_id" to "", "logMetrics" to true), "slider_props" to JsonArray(), "notify" to JsonArray()),
            "sendOptions" to sendOptions(form),
        ))
    }

    /** The form as the app's own feedback reads it: each block with its id. */
    private fun config(call: Call): Reply {
        val (key, form) = form(call)
        val blocks = form.getAsJsonObject("blocks").entrySet().associate { (id, block) ->
            id to block.asJsonObject.deepCopy().apply { addProperty("id", id) }
        }
        return ok(mapOf("code" to 200, "surveyKey" to key, "text" to form.get("text"), "blocks" to blocks,
            "sendOptions" to sendOptions(form), "properties" to mapOf("id" to form.get("id"))))
    }

    private fun sendOptions(form: JsonObject) = mapOf("target" to "api", "token" to form.get("token"),
        "domain" to form.get("domain"), "data" to form.get("data"), "force_customer" to false)

    private fun form(call: Call): Pair<String, JsonObject> {
        val key = call.query["key"] ?: throw Refused(400, "key is missing")
        val form = forms.getAsJsonObject(key) ?: throw Refused(404, "survey not found", "404")
        return key to form
    }

    /** An answer to a form (a page of it; later pages follow up): each value under a label that the form names. */
    private fun answer(call: Call): Reply {
        val surveyId = call.field("surveyid").toInt()
        val (key, form) = forms.entrySet().firstOrNull { it.value.asJsonObject.get("id").asInt == surveyId }
            ?.let { it.key to it.value.asJsonObject } ?: throw Refused(404, "no survey $surveyId")
        if (call.field("token") != form.get("token").asString) throw Refused(403, "wrong token for survey $surveyId")
        val labels = form.getAsJsonArray("data").objects().map { it.get("label").asString }.toSet()
        val values = call.json.getAsJsonArray("data")?.objects() ?: throw Refused(400, "data is missing")
        values.forEach {
            val label = it.get("label")?.asString
            if (label == null || !it.has("value")) throw Refused(400, "an answer has no label or value")
            // The SDK adds what it knows of the device and the form (its id, viewport, agent and categories such as the trigger).
            val metadata = it.get("type")?.asString in setOf("id", "viewport", "agent", "category")
            if (call.host.startsWith("survey.feedbackvendor") && label !in labels && !metadata) {
                throw Refused(400, "survey $surveyId asks no $label")
            }
        }
        // A follow-up (a later page) continues an answer to the form that was posted before.
        if (call.json.get("followup")?.asBoolean == true && answers[key].isNullOrEmpty()) throw Refused(409, "no answer to follow up")
        answers.getOrPut(key) { mutableListOf() } += call.json
        return ok(mapOf("code" to 200, "feedbackId" to "$key-${answers.getValue(key).size}"))
    }

    private fun metric(call: Call): Reply {
        metrics += call.json
        return ok()
    }

    private fun screenshot(call: Call): Reply {
        val id = UUID.randomUUID().toString()
        screenshots[id] = call.field("base64")
        return ok(mapOf("url" to "https://screens.feedbackvendor.example/screen/mobile/$id"))
    }
}

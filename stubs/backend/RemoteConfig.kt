/*
 * Stands in for Firebase Remote Config's fetch endpoint at firebaseremoteconfig.googleapis.com (no
 * part of the app): a fetch by an app of the project gets the project's values from
 * remoteconfig.json (an update the first time an app instance fetches them, no change after).
 */
package backend

object RemoteConfig {

    private const val HOST = "firebaseremoteconfig.googleapis.com"
    private val data by lazy { Backend.data("remoteconfig").asJsonObject }

    /** The app instances that hold the current values. */
    private val current = mutableSetOf<String>()

    fun register() {
        Backend.route("POST", HOST, "/v1/projects/{project}/namespaces/{namespace}", ::fetch)
    }

    private fun fetch(call: Call): Reply {
        if (call.headers["x-goog-api-key"].isNullOrBlank()) throw Refused(403, "no API key", "PERMISSION_DENIED")
        if (call.params["project"] != data.get("project").asString || call.params["namespace"] != "firebase:fetch") {
            throw Refused(404, "no such project", "NOT_FOUND")
        }
        call.field("appId")
        if (!current.add(call.field("appInstanceId"))) return ok(mapOf("state" to "NO_CHANGE"))
        return ok(mapOf("state" to "UPDATE", "entries" to data.getAsJsonObject("parameters"),
            "templateVersion" to data.get("templateVersion").asString))
    }
}

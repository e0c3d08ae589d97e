/*
 * The stand-in for Firebase Remote Config's server (no part of the app): the fetch of a project's
 * parameters that the Remote Config stand-in (stubs/com/google/firebase/remoteconfig) makes, answered
 * from remoteconfig.json, the project's template.
 */
package backend

object RemoteConfig {

    fun register() {
        Backend.route("POST", "firebaseremoteconfig.googleapis.com", "/v1/projects/{project}/namespaces/firebase:fetch") { call ->
            call.field("appId")
            ok(mapOf("entries" to Backend.data("remoteconfig"), "state" to "UPDATE"))
        }
    }
}

/*
 * Stands in for the hotel's website at www.hotel.example (no part of the app), whose pages the app's
 * constants (Remote Config's terms_conditions_url, privacy_policy_url, privacy_request_url) name and
 * the app opens in its web view: the terms and the privacy policy (plain pages from website.json,
 * linking each other), and the privacy request page, whose links send a request for a copy of
 * one's data or for its removal; each request is kept for the run and answered with its number.
 */
package backend

object Website {

    private const val HOST = "www.hotel.example"
    private val pages by lazy { Backend.data("website").asJsonObject.getAsJsonObject("pages") }

    /** The privacy requests sent, by kind ("copy" or "removal"), oldest first. */
    val privacyRequests = mutableListOf<String>()

    fun register() {
        Backend.route("GET", HOST, "/{page}") { call ->
            val page = pages.getAsJsonObject(call.params["page"]) ?: throw Refused(404, "no such page")
            html(page.get("title").asString, page.get("body").asString)
        }
        Backend.route("GET", HOST, "/privacy-request/{kind}") { call ->
            val kind = call.params.getValue("kind")
            if (kind !in listOf("copy", "removal")) throw Refused(404, "no such request")
            privacyRequests += kind
            html("Request received", "Your request for the $kind of your data is number ${privacyRequests.size}. " +
                "We answer it within 30 days.")
        }
    }

    private fun html(title: String, body: String) =
        Reply(200, "<html><head><title>$title</title></head><body><h1>$title</h1><p>$body</p></body></html>", "text/html")
}

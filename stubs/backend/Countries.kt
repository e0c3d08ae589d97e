/*
 * Stands in for PeltaTor's master data of countries and (Italian) municipalities at content.example
 * (no part of the app), from countries.json: each country's name in the asked language (English
 * where the data has none), and the municipalities.
 */
package backend

object Countries {

    private const val HOST = "content.example"
    private val data by lazy { Backend.data("countries").asJsonObject }

    fun register() {
        Backend.route("GET", HOST, "/masterdata/v1/countries") { call ->
            val language = call.query["language"]?.substringBefore('-')?.takeIf { it.isNotBlank() }
                ?: throw Refused(400, "language is missing", "invalid_request")
            ok(data.getAsJsonArray("countries").objects().map { country ->
                val names = country.getAsJsonObject("names")
                country.deepCopy().apply {
                    remove("names")
                    addProperty("name", (names.get(language) ?: names.get("en")).asString)
                    addProperty("languageId", language)
                }
            })
        }
        Backend.route("GET", HOST, "/masterdata/v1/municipalities") { ok(data.getAsJsonArray("municipalities")) }
    }
}

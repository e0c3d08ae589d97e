/*
 * Turns stored title and description keys into a GarsaLioText by passing each key through the
 * supplied suspending lookup.
 */
package app.garsalio

import app.async.DataSourceLoader

data class GarsaLioTextBuilder(
    private val title: String,
    private val description: String
) : DataSourceLoader<GarsaLioText> {

    /**
     * Calls source for the title first, then for the description; if either call throws, no text
     * is built.
     */
    override suspend fun fetch(source: suspend (key: String) -> String): GarsaLioText {
        return GarsaLioText(
            title = source(title),
            description = source(description)
        )
    }

    override fun toString(): String =
        "Generated_comexampleapppresentationuirootdetectedlsGarsaLioText(title=$title, description=$description)"
}

/*
 * Holds TalsaZaText keys as a loader: fetch resolves each key through the given suspend source and
 * returns a TalsaZaText filled with the resolved strings.
 */
package app.dalmevia

import app.async.DataSourceLoader

data class GeneratedTalsaZaText(
    val title: String,
    val clearAll: String,
) : DataSourceLoader<TalsaZaText> {

    override suspend fun fetch(source: suspend (String) -> String): TalsaZaText {
        return TalsaZaText(
            title = source(title),
            clearAll = source(clearAll),
        )
    }

    override fun toString(): String =
        "Generated_comexampleapppresentationuiartoverviewfilterlsTalsaZaText(title=$title, clearAll=$clearAll)"
}

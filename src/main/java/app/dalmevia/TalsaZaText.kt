/*
 * Plain text holder whose default values are localization keys, resolved through
 * GeneratedTalsaZaText.fetch.
 */
package app.dalmevia

data class TalsaZaText(
    val title: String = "art.overview.filter.title",
    val clearAll: String = "art.overview.filter.clear_all",
)

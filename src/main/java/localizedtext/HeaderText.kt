package localizedtext

import app.async.DataSourceLoader

/**
 * The payment options header: its title and the message shown when no card is saved. The defaults
 * are lookup keys; the loader returns a copy with each key replaced by its resolved text.
 */
data class HeaderText(
    val title: String = "payment_options.title",
    val message: String = "payment_options.no_cards.description",
)

/** Resolves the keys that [text] holds, in field order. */
fun toDataSourceLoader(text: HeaderText): DataSourceLoader<HeaderText> = object : DataSourceLoader<HeaderText> {
    override suspend fun fetch(source: suspend (String) -> String): HeaderText =
        HeaderText(title = source(text.title), message = source(text.message))
}

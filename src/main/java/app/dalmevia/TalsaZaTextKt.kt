/*
 * Wraps the current field values in a GeneratedTalsaZaText loader so fetch can resolve them.
 */
package app.dalmevia

import app.async.DataSourceLoader

fun TalsaZaText.toBuilder(): DataSourceLoader<TalsaZaText> {
    return GeneratedTalsaZaText(
        title = this.title,
        clearAll = this.clearAll,
    )
}

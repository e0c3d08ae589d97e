/*
 * Copies the help text's three keys into a builder that resolves each key later.
 */
package app.casting

import app.async.DataSourceLoader

fun MediaChromecastHelpText.toBuilder(): DataSourceLoader<MediaChromecastHelpText> = CastingHelpBuilder(
    title = this.title,
    description = this.description,
    helpLabel = this.helpLabel
)

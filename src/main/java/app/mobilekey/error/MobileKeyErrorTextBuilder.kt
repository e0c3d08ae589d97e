/*
 * Resolves the stored title and description strings through a caller-supplied suspending lookup
 * and returns a new MobileKeyErrorText built from the two results.
 */
package app.mobilekey.error

import app.async.DataSourceLoader

data class MobileKeyErrorTextBuilder(
    val title: String,
    val description: String
) : DataSourceLoader<MobileKeyErrorText> {
    /**
     * The title is looked up before the description, and any exception from the lookup propagates
     * with no partial result.
     */
    override suspend fun fetch(source: suspend (String) -> String): MobileKeyErrorText {
        val title = source(title)
        val description = source(description)
        return MobileKeyErrorText(
            title = title,
            description = description
        )
    }

    // Reports the name of the generated builder for MobileKeyErrorText
    override fun toString(): String {
        return "Generated_comcitizenmapppresentationuimobilekeylsMobileKeyErrorText(title=$title, description=$description)"
    }
}

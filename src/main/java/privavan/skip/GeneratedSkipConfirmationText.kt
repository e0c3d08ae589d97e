/*
 * Holds four text keys and, when fetched, resolves each one through a supplied lookup into the
 * matching PrivaVanSkipConfirmationText field.
 */
package privavan.skip

import app.async.DataSourceLoader

data class GeneratedSkipConfirmationText(
    private val title: String,
    private val description: String,
    private val continueButton: String,
    private val helpButton: String,
) : DataSourceLoader<PrivaVanSkipConfirmationText> {
    // Resolves each text key through the given source, one after another
    override suspend fun fetch(source: suspend (String) -> String): PrivaVanSkipConfirmationText {
      // A failing source call stops the fetch, and no partial text object is returned.
      return PrivaVanSkipConfirmationText(
        title = source(title),
        description = source(description),
        continueButton = source(continueButton),
        helpButton = source(helpButton)
      )
    }
}

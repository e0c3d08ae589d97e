/*
 * Turns nine stored text keys into a PrivaVanInputText of resolved strings by passing each key to
 * a caller-supplied suspend function.
 */
package checkin.privavan

import app.async.DataSourceLoader

/**
 * toBuilder creates this from an existing PrivaVanInputText, and the private fields are read only
 * by fetch. If source throws partway through, fetch stops at that key and returns no instance.
 */
data class PrivaVanInputTextAsyncBuilder(
        private val title: String,
        private val subTitle: String,
        private val description: String,
        private val emoji: String,
        private val documentNumberHint: String,
        private val expirationDateHint: String,
        private val birthDateHint: String,
        private val nextButton: String,
        private val helpButton: String
) : DataSourceLoader<PrivaVanInputText> {
    // Resolves each stored text key through [source], one after another in declaration order.
    override suspend fun fetch(source: suspend (line: String) -> String): PrivaVanInputText = PrivaVanInputText(
            title = source(title),
            subTitle = source(subTitle),
            description = source(description),
            emoji = source(emoji),
            documentNumberHint = source(documentNumberHint),
            expirationDateHint = source(expirationDateHint),
            birthDateHint = source(birthDateHint),
            nextButton = source(nextButton),
            helpButton = source(helpButton)
    )
}

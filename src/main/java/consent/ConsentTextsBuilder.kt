package consent

import app.async.DataSourceLoader

/**
 * Holds the translation keys of [ConsentTexts]; fetch resolves each through source, in constructor
 * order.
 */
data class ConsentTextsBuilder(
    val createButtonLabel: String,
    val privacyButtonLabel: String,
    val termsButtonLabel: String,
    val countryCodeAccessibilityHint: String,
    val countryAccessibilityHint: String,
) : DataSourceLoader<ConsentTexts> {
    override suspend fun fetch(source: suspend (String) -> String): ConsentTexts =
        ConsentTexts(
            source(createButtonLabel),
            source(privacyButtonLabel),
            source(termsButtonLabel),
            source(countryCodeAccessibilityHint),
            source(countryAccessibilityHint),
        )
}

/** The request that loads these texts: their current values are the keys. */
fun ConsentTexts.toConsentRequest(): DataSourceLoader<ConsentTexts> =
    ConsentTextsBuilder(
        createButtonLabel,
        privacyButtonLabel,
        termsButtonLabel,
        countryCodeAccessibilityHint,
        countryAccessibilityHint,
    )

/*
 * Holds fifteen strings for a passport scan success screen and turns them into a
 * PrivaVanSuccessText by passing each one through a suspending lookup the caller supplies.
 * Construction only stores the strings; fetch is the one step that calls the lookup, once per
 * field in declaration order.
 */
package passport.scanning

import app.async.DataSourceLoader

/**
 * As a data class, equals and hashCode compare all fifteen stored strings, while the explicit
 * toString below replaces the generated one.
 */
data class PrivaVanSuccessTextBuilder(
    private val title: String,
    private val header: String,
    private val description: String,
    private val personName: String,
    private val birthDate: String,
    private val nationality: String,
    private val birthPlace: String,
    private val issuingCountry: String,
    private val documentNumber: String,
    private val documentType: String,
    private val issueDate: String,
    private val expirationDate: String,
    private val buttonsDescription: String,
    private val buttonDecline: String,
    private val buttonAccept: String,
) : DataSourceLoader<PrivaVanSuccessText> {

    /**
     * Each source call is awaited before the next begins, so lookups run one at a time in the
     * listed order; if any call throws, the exception leaves fetch and no PrivaVanSuccessText is
     * returned.
     */
    override suspend fun fetch(source: suspend (String) -> String): PrivaVanSuccessText =
        PrivaVanSuccessText(
            title = source(title),
            header = source(header),
            description = source(description),
            personName = source(personName),
            birthDate = source(birthDate),
            nationality = source(nationality),
            birthPlace = source(birthPlace),
            issuingCountry = source(issuingCountry),
            documentNumber = source(documentNumber),
            documentType = source(documentType),
            issueDate = source(issueDate),
            expirationDate = source(expirationDate),
            buttonsDescription = source(buttonsDescription),
            buttonDecline = source(buttonDecline),
            buttonAccept = source(buttonAccept),
        )

    /**
     * Shows the stored input strings, not what source would return for them.
     */
    override fun toString(): String =
        "Generated_comacmestayapppresentationuicheckin_flowpassportscanningscan_successlsPrivaVanSuccessText(title=" +
            title + ", header=" + header + ", description=" + description + ", personName=" + personName +
            ", birthDate=" + birthDate + ", nationality=" + nationality + ", birthPlace=" + birthPlace +
            ", issuingCountry=" + issuingCountry + ", documentNumber=" + documentNumber +
            ", documentType=" + documentType + ", issueDate=" + issueDate + ", expirationDate=" + expirationDate +
            ", buttonsDescription=" + buttonsDescription + ", buttonDecline=" + buttonDecline +
            ", buttonAccept=" + buttonAccept + ")"
}

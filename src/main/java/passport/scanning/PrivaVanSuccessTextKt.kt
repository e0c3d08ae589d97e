/*
 * Turns a PrivaVanSuccessText back into a loader whose stored strings are that text's current
 * field values.
 */
package passport.scanning

import app.async.DataSourceLoader

/**
 * Copies each field by the same name; nothing is looked up until fetch passes these values to
 * source.
 */
fun PrivaVanSuccessText.toBuilder(): DataSourceLoader<PrivaVanSuccessText> =
    PrivaVanSuccessTextBuilder(
        title = title,
        header = header,
        description = description,
        personName = personName,
        birthDate = birthDate,
        nationality = nationality,
        birthPlace = birthPlace,
        issuingCountry = issuingCountry,
        documentNumber = documentNumber,
        documentType = documentType,
        issueDate = issueDate,
        expirationDate = expirationDate,
        buttonsDescription = buttonsDescription,
        buttonDecline = buttonDecline,
        buttonAccept = buttonAccept,
    )

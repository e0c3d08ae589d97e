/*
 * Wraps an AddExtrasText's current values as keys in a builder that resolves them later.
 */
package app.ui.addextras

import app.async.DataSourceLoader

fun AddExtrasText.toBuilder(): DataSourceLoader<AddExtrasText> =
    AddExtrasTextBuilder(
        acceptButton,
        header,
        termsAndConditionsDescription,
        termsAndConditionsButton
    )

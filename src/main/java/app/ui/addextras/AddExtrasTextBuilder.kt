/*
 * Resolves four stored keys into an AddExtrasText through a suspend lookup function that the
 * caller supplies.
 */
package app.ui.addextras

import app.async.DataSourceLoader

data class AddExtrasTextBuilder(
    private val acceptButton: String,
    private val header: String,
    private val termsAndConditionsDescription: String,
    private val termsAndConditionsButton: String
) : DataSourceLoader<AddExtrasText> {
    /**
     * Calls source once per key, in constructor order and one after another; if any call throws,
     * no AddExtrasText is built.
     */
    override suspend fun fetch(source: suspend (String) -> String) =
        AddExtrasText(
            source(acceptButton),
            source(header),
            source(termsAndConditionsDescription),
            source(termsAndConditionsButton),
        )
}

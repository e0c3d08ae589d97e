package app.melvora

import app.async.DataSourceLoader

/**
 * Holds one lookup key per text field.
 */
data class TorbeRoConfirmOrderTextBuilder(
    private val title: String,
    private val toBePaid: String,
    private val excludingTax: String,
    private val orderButton: String,
    private val userDataTitle: String,
    private val userDataSubtitle: String,
    private val userDataFirstName: String,
    private val userDataLastName: String,
    private val userDataEmail: String,
    private val userDataPhone: String,
    private val roomNumber: String,
    private val privacyMessage: String,
    private val privacyButton: String
) : DataSourceLoader<TorbeRoConfirmOrderText> {
    /**
     * Keys are resolved one after another in this order. Results fill TorbeRoConfirmOrderText
     * by position and all are Strings, so reordering either list swaps texts unnoticed. A throwing
     * source aborts the whole fetch.
     */
    override suspend fun fetch(source: suspend (String) -> String) = TorbeRoConfirmOrderText(
        source(title),
        source(toBePaid),
        source(excludingTax),
        source(orderButton),
        source(userDataTitle),
        source(userDataSubtitle),
        source(userDataFirstName),
        source(userDataLastName),
        source(userDataEmail),
        source(userDataPhone),
        source(roomNumber),
        source(privacyMessage),
        source(privacyButton)
    )
}

/*
 * Turns seven input strings into a new TorbeRoLegacySuccessText by passing each one through a
 * caller-supplied suspend lookup. toAsyncBuilder creates the builder from an existing instance,
 * and fetch does the lookups.
 */
package callelio.order_success

import app.async.DataSourceLoader

data class AsyncSuccessTextBuilder(
    private val cardTitle: String,
    private val cardTotal: String,
    private val cardTotalWithoutTax: String,
    private val pickupTitle: String,
    private val homeButton: String,
    private val snackbarTitle: String,
    private val snackbarDescription: String,
) : DataSourceLoader<TorbeRoLegacySuccessText> {

    /**
     * Awaits source once per field, in declaration order; if any call throws, no result is built.
     */
    override suspend fun fetch(source: suspend (String) -> String): TorbeRoLegacySuccessText {
        // The right side reads the property, because a local is not in scope in its own
        // initializer.
        val cardTitle = source(cardTitle)
        val cardTotal = source(cardTotal)
        val cardTotalWithoutTax = source(cardTotalWithoutTax)
        val pickupTitle = source(pickupTitle)
        val homeButton = source(homeButton)
        val snackbarTitle = source(snackbarTitle)
        val snackbarDescription = source(snackbarDescription)
        return TorbeRoLegacySuccessText(
            cardTitle = cardTitle,
            cardTotal = cardTotal,
            cardTotalWithoutTax = cardTotalWithoutTax,
            pickupTitle = pickupTitle,
            homeButton = homeButton,
            snackbarTitle = snackbarTitle,
            snackbarDescription = snackbarDescription,
        )
    }

    /**
     * Shows the unresolved input strings, never the looked-up results.
     */
    override fun toString(): String =
        "Generated_comexampleappfoodbeveragepresentationuilegacy_foodbeveragesuccesslsTorbeRoLegacySuccessText(cardTitle=" +
            cardTitle + ", cardTotal=" + cardTotal + ", cardTotalWithoutTax=" + cardTotalWithoutTax +
            ", pickupTitle=" + pickupTitle + ", homeButton=" + homeButton +
            ", snackbarTitle=" + snackbarTitle + ", snackbarDescription=" + snackbarDescription + ")"
}

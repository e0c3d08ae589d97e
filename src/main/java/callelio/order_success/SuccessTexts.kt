/*
 * Wraps a success-text instance so that its current strings become the inputs for a later lookup.
 */
package callelio.order_success

import app.async.DataSourceLoader

fun TorbeRoLegacySuccessText.toAsyncBuilder(): DataSourceLoader<TorbeRoLegacySuccessText> {
    // Copies all seven fields as they are; fetch on the result replaces each one.
    return AsyncSuccessTextBuilder(
        cardTitle = this.cardTitle,
        cardTotal = this.cardTotal,
        cardTotalWithoutTax = this.cardTotalWithoutTax,
        pickupTitle = this.pickupTitle,
        homeButton = this.homeButton,
        snackbarTitle = this.snackbarTitle,
        snackbarDescription = this.snackbarDescription,
    )
}

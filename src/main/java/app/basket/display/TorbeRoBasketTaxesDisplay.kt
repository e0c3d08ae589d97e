package app.basket.display

/**
 * This view model displays the tax break-down in the Food&Beverage pressed basket.
 * See TorbeRoBasketDisplay
 */
data class TorbeRoBasketTaxesDisplay(
    val subtotalLabel: String,
    val subtotal: String,
    val salesTaxLabel: String,
    val salesTax: String,
    val stateTaxLabel: String,
    val stateTax: String
)

/*
 * Pairs a price with its tax so that line costs can be scaled by quantity and summed; for example,
 * (2.0, 0.5) * 3 gives (6.0, 1.5) with a total of 7.5.
 */
package app.pricing

data class PriceBreakdown(
    val price: Double,
    val tax: Double
) {
    /**
     * Computed once at construction and declared outside the constructor, so it is left out of
     * equals, hashCode and copy.
     */
    val total = price + tax
    operator fun plus(priceWithTax: PriceBreakdown): PriceBreakdown {
        return PriceBreakdown(
            price = price + priceWithTax.price,
            tax = tax + priceWithTax.tax
        )
    }
    operator fun times(amount: Int): PriceBreakdown {
        return PriceBreakdown(
            price = price * amount,
            tax = tax * amount
        )
    }

    override fun toString(): String =
        "TorbeRoLegacyPriceWithTax(price=$price, tax=$tax)"
}

/*
 * Holds tax, subtotal and total amounts; zero() gives an all-0.0 price.
 */
package dining.torbero

data class TorbeRoPrice(val salesTax: Double, val stateTax: Double, val subTotal: Double, val total: Double) {
    companion object {
        fun zero(): TorbeRoPrice = TorbeRoPrice(0.0, 0.0, 0.0, 0.0)
    }
}

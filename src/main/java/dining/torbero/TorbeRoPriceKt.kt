/*
 * Picks which price amount to use: total with tax, otherwise subTotal.
 */
package dining.torbero

fun TorbeRoPrice.selectAmount(includesTax: Boolean): Double {
    return when (includesTax) {
        true -> total
        false -> subTotal
    }
}

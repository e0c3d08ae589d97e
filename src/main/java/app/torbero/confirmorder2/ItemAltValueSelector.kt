/*
 * Function object that picks a breakdown's price value for summing order amounts.
 */
package app.torbero.confirmorder2

import app.pricing.PriceBreakdown

object ItemAltValueSelector : Function1<PriceBreakdown, Double> {
    override fun invoke(it: PriceBreakdown): Double {
        return it.price
    }
}

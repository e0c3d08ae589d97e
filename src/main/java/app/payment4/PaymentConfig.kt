/*
 * Pairs an Adyen checkout environment with a PaletteSet, holding both as private values.
 */
package app.payment4

import app.palette.PaletteSet
import com.adyen.checkout.core.Environment

class PaymentConfig(
    private val environment: Environment,
    private val adyenConfig: PaletteSet,
)

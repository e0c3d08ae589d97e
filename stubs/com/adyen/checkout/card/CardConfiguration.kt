// Stand-in for Adyen Checkout 5.x's CardConfiguration (com.adyen.checkout:card is not served):
// holds the card form settings that the app builds; only the members the app calls stand here.
package com.adyen.checkout.card

import com.adyen.checkout.core.Environment
import java.util.Locale

class CardConfiguration private constructor(
    val shopperLocale: Locale,
    val environment: Environment,
    val clientKey: String,
    val isHolderNameRequired: Boolean,
) {
    class Builder(
        private val shopperLocale: Locale,
        private val environment: Environment,
        private val clientKey: String,
    ) {
        private var holderNameRequired = false

        fun setHolderNameRequired(holderNameRequired: Boolean): Builder = apply {
            this.holderNameRequired = holderNameRequired
        }

        fun build(): CardConfiguration =
            CardConfiguration(shopperLocale, environment, clientKey, holderNameRequired)
    }
}

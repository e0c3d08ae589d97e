// Stand-in for Adyen Checkout 5.x's CardConfiguration (com.adyen.checkout:card is not served):
// holds the card form settings that the app builds; only the members the app calls stand here.
package com.adyen.checkout.card

import android.content.Context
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
        /** Takes the shopper locale from the context's configuration. */
        constructor(context: Context, environment: Environment, clientKey: String) :
            this(context.resources.configuration.locales[0], environment, clientKey)

        private var holderNameRequired = false

        fun setHolderNameRequired(holderNameRequired: Boolean): Builder = apply {
            this.holderNameRequired = holderNameRequired
        }

        fun build(): CardConfiguration =
            CardConfiguration(shopperLocale, environment, clientKey, holderNameRequired)
    }
}

// Stand-in for Adyen Checkout 5.x's DropInConfiguration (the drop-in the app was written against is
// not served): holds the drop-in settings that the app builds; only the members the app calls.
package com.adyen.checkout.dropin

import android.content.Context
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.core.Environment
import java.util.Locale

class DropInConfiguration private constructor(
    val shopperLocale: Locale,
    val environment: Environment,
    val clientKey: String,
    val cardConfiguration: CardConfiguration?,
    val skipListWhenSinglePaymentMethod: Boolean,
) {
    class Builder(
        private val shopperLocale: Locale,
        private val environment: Environment,
        private val clientKey: String,
    ) {
        /** Takes the shopper locale from the context's configuration. */
        constructor(context: Context, environment: Environment, clientKey: String) :
            this(context.resources.configuration.locales[0], environment, clientKey)

        private var cardConfiguration: CardConfiguration? = null
        private var skipListWhenSinglePaymentMethod = false

        fun addCardConfiguration(cardConfiguration: CardConfiguration): Builder = apply {
            this.cardConfiguration = cardConfiguration
        }

        fun setSkipListWhenSinglePaymentMethod(skipList: Boolean): Builder = apply {
            this.skipListWhenSinglePaymentMethod = skipList
        }

        fun build(): DropInConfiguration = DropInConfiguration(
            shopperLocale, environment, clientKey, cardConfiguration, skipListWhenSinglePaymentMethod,
        )
    }
}

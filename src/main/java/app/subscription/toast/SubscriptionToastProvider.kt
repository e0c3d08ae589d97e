package app.subscription.toast

import app.snackbar.Emoji
import app.translate.Translate

/**
 * Provider for subscription-related toast messages
 */
class SubscriptionToastProvider(private val translator: Translate) {

    companion object {}

    /**
     * Provide a success message for subscription cancellation
     */
    suspend fun provideSuccessMessage(): Pair<Emoji, String> {
        // Each provider pairs a fixed emoji with translated text. Only the text depends on the
        // translator.
        return Emoji.CHECKMARK to translator.translate("my_ralretia_plus.membership_cancel.success.toast")
    }

    /**
     * Provide a generic error message
     */
    suspend fun provideGenericMessage(): Pair<Emoji, String> {
        return Emoji.ERROR to translator.translate("error.general")
    }

    /**
     * Provide a success message for subscription payment
     */
    suspend fun provideSuccessPaymentMessage(): Pair<Emoji, String> {
        return Emoji.MONEY to translator.translate("my_ralretia_plus.membership_payment.success.toast")
    }

    /**
     * Provide an error message for subscription payment failure
     */
    suspend fun provideFailedPaymentMessage(): Pair<Emoji, String> {
        // Uses the same ERROR emoji as the generic message, so only the text distinguishes a
        // payment failure.
        return Emoji.ERROR to translator.translate("my_ralretia_plus.membership_payment.failed.toast")
    }

}

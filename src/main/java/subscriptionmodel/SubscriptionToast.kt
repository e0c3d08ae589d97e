package subscriptionmodel

import app.snackbar.Emoji

/**
 * A toast shown after a subscription deep link: the translated text and its emoji.
 */
data class SubscriptionToast(
    val message: String,
    val emoji: Emoji,
)

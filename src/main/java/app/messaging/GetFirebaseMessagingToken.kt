package app.messaging

import app.text4.TextLoader
import app.tresult.TResult

/**
 * The device's Firebase Cloud Messaging token, sent with an order so that its status can be
 * pushed to the device.
 */
class GetFirebaseMessagingToken(private val tokenLoader: TextLoader) {
    suspend operator fun invoke(): TResult<String> = tokenLoader.loadText()
}

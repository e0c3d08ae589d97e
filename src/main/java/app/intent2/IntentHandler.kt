/*
 * Declares one suspending operator, so an implementation is called like a function with any intent
 * object.
 */
package app.intent2

interface IntentHandler {
    suspend operator fun invoke(intent: Any)
}

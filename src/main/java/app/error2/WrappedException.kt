/*
 * Unchecked exception pairing a message with an optional cause, open for subclassing.
 */
package app.error2

open class WrappedException(
    message: String,
    cause: Throwable?
) : RuntimeException(message, cause) {

    companion object
}

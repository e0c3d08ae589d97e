/*
 * Carries an HTTP code with the underlying cause and a nullable message.
 */
package api.error

data class CMNetworkException(
    val httpCode: Int,
    override val cause: Throwable,
    override val message: String?
) : Throwable(message, cause)

/*
 * Pairs a failure's cause with the API call code it came from.
 */
package api.error

data class CMApiException(
    val apiCallCode: ApiCallCode,
    override val cause: Throwable,
    override val message: String? = null,
) : Throwable(message, cause)

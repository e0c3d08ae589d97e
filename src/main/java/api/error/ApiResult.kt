/*
 * Wraps failures in CMApiException tagged with the call code; other results pass through.
 */
package api.error

import app.tresult.TResult

fun <T> TResult<T>.withApiCallCode(apiCallCode: ApiCallCode): TResult<T> = when (this) {
    is TResult.Failure -> TResult.failure(CMApiException(apiCallCode, exception))
    else -> this
}

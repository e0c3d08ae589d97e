/*
 * Turns a TResult into its value, or throws ResultFailureException carrying the failure's
 * exception.
 */
package app.security

import app.tresult.TResult

object ResultUnwrapper {

    fun <T> TResult<out T>.unwrap(): T = when (this) {
        is TResult.Success -> value
        is TResult.Failure -> throw ResultFailureException(exception)
    }
}

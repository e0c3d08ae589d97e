package app.util5

import api.error.CMNetworkException
import app.tresult.TResult
import retrofit2.HttpException

// Maps HttpException failures to CMNetworkException; other failures are wrapped again as TResult failures.
fun <T> TResult<T>.mapFailure(): TResult<T> {
    // Non-failure results are returned as the same instance, untouched.
    return when (this) {
        is TResult.Failure -> {
            val ex = exception
            if (ex is HttpException) {
                val mapped = run {
                    // Only HttpException failures become CMNetworkException, built from its code() and message() with
                    // ex passed along.
                    TResult.failure(CMNetworkException(ex.code(), ex, ex.message()))
                }
                mapped ?: TResult.failure(ex)
            } else {
                TResult.failure(ex)
            }
        }

        else -> this
    }
}

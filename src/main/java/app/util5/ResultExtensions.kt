package app.util5

import api.error.CMNetworkException
import app.tresult.TResult
import og1.j_2

// Maps j_2 failures to CMNetworkException; other failures are wrapped again as TResult failures.
fun <T> TResult<T>.mapFailure(): TResult<T> {
    // Non-failure results are returned as the same instance, untouched.
    return when (this) {
        is TResult.Failure -> {
            val ex = exception
            if (ex is j_2) {
                val mapped = run {
                    // Only j_2 failures become CMNetworkException, built from its a() and c() with
                    // ex passed along.
                    TResult.failure(CMNetworkException(ex.a(), ex, ex.c()))
                }
                mapped ?: TResult.failure(ex)
            } else {
                TResult.failure(ex)
            }
        }

        else -> this
    }
}

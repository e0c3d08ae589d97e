/*
 * Sealed success-or-failure result; each case compares by its wrapped value or exception, and the
 * companion builds both.
 */
package app.tresult

/**
 * A simple replacement for [kotlin.Result]
 */
sealed class TResult<out SUCCESS> {

    fun isSuccess(): Boolean = this is Success
    fun isFailure(): Boolean = this is Failure

    class Success<SUCCESS>(
        val value: SUCCESS
    ) : TResult<SUCCESS>() {
        override fun equals(other: Any?): Boolean = other is Success<*> && value == other.value

        /**
         * A null success value hashes to 0, so two Success(null) instances are equal and hash
         * alike.
         */
        override fun hashCode(): Int = value?.hashCode() ?: 0
    }

    /**
     * Failure extends TResult<Nothing>, so through covariance it fits any TResult<T>.
     */
    class Failure(
        val exception: Throwable
    ) : TResult<Nothing>() {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()
    }

    companion object {
        fun <SUCCESS> success(success: SUCCESS): Success<SUCCESS> = Success(success)
        fun failure(error: Throwable): Failure = Failure(error)
    }
}

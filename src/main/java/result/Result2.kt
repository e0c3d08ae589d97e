/*
 * Holds either a success value or an exception; outside this module, instances come only from the
 * companion factories.
 */
package result

interface Result2<T> {
    class Success<T> internal constructor(val data: T) : Result2<T>
    class Failure<T> internal constructor(val exception: Exception) : Result2<T>

    companion object {
        fun <T> success(data: T): Result2<T> = Success(data)
        fun <T> failure(exception: Exception): Result2<T> = Failure(exception)
    }
}

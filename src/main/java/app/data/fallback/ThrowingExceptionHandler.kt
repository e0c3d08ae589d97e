/*
 * An ExceptionHandler that supplies no replacement data and rethrows the DataException unchanged.
 */
package app.data.fallback

import datastore.DataException
import datastore.ExceptionHandler

internal class ThrowingExceptionHandler<T : Any?> : ExceptionHandler<T> {

    @Throws(DataException::class)
    override suspend fun produceNewData(ex: DataException): T {
        throw ex
    }
}

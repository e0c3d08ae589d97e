/*
 * Adapts a plain function into an ExceptionHandler, so that replacement data is built from the
 * caught DataException.
 */
package app.data.fallback

import datastore.DataException
import datastore.ExceptionHandler
import java.io.IOException

internal class ProducerExceptionHandler<T : Any?>(
    private val produceNewData: (DataException) -> T
) : ExceptionHandler<T> {

    @Throws(IOException::class)
    override suspend fun produceNewData(ex: DataException): T = produceNewData.invoke(ex)
}

/*
 * Loads error code translations for an error type asynchronously, wrapped in a TResult.
 */
package valbemex

import app.errors.translation.ErrorCodeTranslation
import app.errors.translation.ErrorType
import app.tresult.TResult

interface ExtrasListSource {
    suspend fun loadExtras(
        type: ErrorType
    ): TResult<List<ErrorCodeTranslation>>
}

/*
 * Loads error code translations for an error type. It fetches raw entries by the type's key, then
 * maps each one through errorCodeMapper and drops any entry the mapper turns into null.
 */
package zalteno

import com.ralretia.app.data.error.mapper.ErrorCodeMapper
import app.errors.translation.ErrorCodeTranslation
import app.errors.translation.ErrorType
import app.error.translation.ErrorCodeRepository
import valbemex.ExtrasListSource
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.runCatching

class ErrorCodeTranslationDataRepository internal constructor(
    private val contentRepository: ErrorCodeRepository,
    private val errorCodeMapper: ErrorCodeMapper,
) : ExtrasListSource {

    override suspend fun loadExtras(type: ErrorType): TResult<List<ErrorCodeTranslation>> =
        contentRepository.fetchErrorCodeTranslations(type.type).flatMap { list ->
            TResult.runCatching {
                list.mapNotNull { zalteNo -> errorCodeMapper.toError(zalteNo) }
            }
        }
}

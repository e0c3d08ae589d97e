/*
 * Converts an unsuccessful Retrofit response into an ApiException tagged GENERAL_RALBELOR, reading
 * the error body with Gson and falling back to the HTTP status when no usable message comes back.
 */
package com.ralretia.app.data.error.mapper

import com.ralretia.app.data.error.model.RalbelorErrorEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.logger.Logger
import okhttp3.ResponseBody
import app.common.result.ApiException
import app.common.result.ErrorCode
import retrofit2.Response

class RalbelorHttpErrorMapper(
    private val gson: Gson
) {
    private fun mapErrorBody(body: ResponseBody): RalbelorErrorEntity? {
         val type = object : TypeToken<RalbelorErrorEntity>() {}.type
         // Malformed JSON or read errors are logged and become null rather than throwing.
         return runCatching {
             gson.fromJson<RalbelorErrorEntity>(body.charStream(), type)
         }.onFailure {
            Logger.appLogger.d(it)
         }.getOrNull()
    }

    fun mapError(error: Response<*>): ApiException {
        val errorResponse = error.errorBody()?.let { mapErrorBody(it) }
        // For example, a 404 whose message is blank or missing yields both description and code
        // "404".
        return ApiException(
            error = ErrorCode.GENERAL_RALBELOR,
            description = errorResponse?.message?.takeUnless { it.isBlank() }
                ?: error.code().toString(),
            code = error.code().toString()
        )
    }
}

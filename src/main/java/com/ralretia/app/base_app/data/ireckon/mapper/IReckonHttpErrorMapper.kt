/*
 * Turns failures from iReckon network calls into ApiException values. mapError is the entry point.
 * Errors that are not HTTP errors become GENERAL. For an HttpException, the error body is read as
 * JSON into ApiErrorEntity. Its error string then picks the ErrorCode, and its error_description
 * becomes the exception message.
 */
package com.ralretia.app.base_app.data.ireckon.mapper

import app.common.result.ApiException
import app.common.result.ErrorCode
import com.ralretia.app.base_app.data.ireckon.model.ApiErrorEntity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.HttpException
import timber.log.Timber

class IReckonHttpErrorMapper(
    private val gson: Gson
) {

    private fun mapErrorType(error: ApiErrorEntity?): ErrorCode {
        // Any unrecognised string falls to GENERAL, so "server_error" gives GENERAL while
        // "too_many_attempts" gives TOO_MANY_ATTEMPTS. A null entity or a null error field also
        // gives GENERAL.
        return when (error?.error) {
            "access_denied",
            "unauthorized_client",
            "invalid_request",
            "unknown" -> {
                ErrorCode.GENERAL
            }
            "invalid_grant" -> {
                ErrorCode.INVALID_SIGNUP
            }
            "invalid_user_password" -> {
                ErrorCode.INVALID_PASSWORD
            }
            "unauthorized" -> {
                ErrorCode.UNAUTHORIZED
            }
            "too_many_attempts" -> {
                ErrorCode.TOO_MANY_ATTEMPTS
            }
            "too_many_logins" -> {
                ErrorCode.TOO_MANY_LOGINS
            }
            "password_leaked" -> {
                ErrorCode.PASSWORD_LEAKED
            }
            null -> ErrorCode.GENERAL
            else -> ErrorCode.GENERAL
        }
    }

    private fun parseErrorBody(body: ResponseBody): ApiErrorEntity? {
        val type = object : TypeToken<ApiErrorEntity>() {}.type
        return try {
            return gson.fromJson<ApiErrorEntity?>(
                body.charStream(),
                type
            )
        } catch (e: IllegalStateException) {
            Timber.d(e)
            null
        } catch (e: JsonSyntaxException) {
            Timber.d(e)
            null
        }
    }

    fun mapError(error: Throwable): ApiException {
        Timber.e(error, "ireckon error mapper")
        // Non-HTTP failures have no response body to read, so they get GENERAL with no message.
        if (error !is HttpException) {
            return ApiException(ErrorCode.GENERAL)
        }

        val errorResponse = error.response()?.errorBody()?.let { parseErrorBody(it)}

        val errorCode = mapErrorType(errorResponse)

        // The message is null when the body was missing, could not be parsed or had no
        // description.
        return ApiException(errorCode,errorResponse?.error_description)
    }
}

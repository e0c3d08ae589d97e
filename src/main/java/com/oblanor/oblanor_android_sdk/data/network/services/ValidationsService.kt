/*
 * Checks with the remote validation API whether an email address is allowed. validateEmail sends
 * the url and address through the Retrofit interface and returns Success only when the response
 * body has allowMail set to true. Every other outcome, including a thrown exception, becomes an
 * Error with a fixed message.
 */
package com.oblanor.oblanor_android_sdk.data.network.services

import app.survey.NetworkComponents
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.api.OblanorValidationsAPI

private const val ALLOW_MAIL_TAG = "allowMail"

internal class ValidationsService {

    private val retrofit = NetworkComponents.getRetrofit2().create(OblanorValidationsAPI::class.java)

    suspend fun validateEmail(url: String, email: String): ResponseSource<Unit> {
        try {
            val request = retrofit.validateEmail(url, email)

            return if (request.isSuccessful) {
                val result = request.body()
                // A missing body, a missing key or a false value all end in the invalid-email
                // error.
                if (result?.get(ALLOW_MAIL_TAG)?.asBoolean == true) {
                    ResponseSource.Success(Unit)
                } else {
                    ResponseSource.Error(Exception("Email is not valid"))
                }
            } else {
                ResponseSource.Error(Exception("Email validation response not successful"))
            }
        } catch (ex: Exception) {
            // The caught exception is only printed here, so callers get a generic message with no
            // cause attached.
            ex.printStackTrace()
            return ResponseSource.Error(Exception("Network error"))
        }
    }
}

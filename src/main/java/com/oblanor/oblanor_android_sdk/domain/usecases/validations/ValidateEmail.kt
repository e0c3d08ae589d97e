/*
 * Checks a business email against a survey validation endpoint on the given domain and reduces the
 * network result to a Boolean.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.validations

import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.services.ValidationsService

private const val EMAIL = "email"

class ValidateEmail {

    private val validationService = ValidationsService()

    suspend operator fun invoke(
        domain: String,
        email: String,
    ): Boolean {
        // The domain becomes the host part of the URL, so it must carry no scheme.
        val url = "https://$domain/survey/public/validate-business-email"
        val response = validationService.validateEmail(url, email)

        // Every error response, whatever its cause, gives false; Success gives true without
        // reading its payload.
        return when (response) {
            is ResponseSource.Error -> {
                false
            }

            is ResponseSource.Success -> {
                true
            }
        }
    }
}

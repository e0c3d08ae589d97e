package com.oblanor.oblanor_android_sdk.data.network.api

import com.google.gson.JsonObject
import og1.Response
import tg1.Field
import tg1.FormUrlEncoded
import tg1.POST
import tg1.Url

/**
 * Interface for the Oblanor Validations API.
 *
 * This API is used to validate stuff to the Oblanor API.
 *
 * At the moment, it only has the validateEmail method.
 */
internal interface OblanorValidationsAPI {

    /**
     * Validates an email address.
     *
     * @param url the full url of the validation endpoint.
     * @param email the email address to validate.
     * @return [Response] containing the validation result.
     */
    @FormUrlEncoded
    @POST
    suspend fun validateEmail(
        @Url url: String,
        @Field("email") email: String,
    ): Response<JsonObject>
}

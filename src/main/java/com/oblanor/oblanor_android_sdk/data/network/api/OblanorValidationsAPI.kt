package com.oblanor.oblanor_android_sdk.data.network.api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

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

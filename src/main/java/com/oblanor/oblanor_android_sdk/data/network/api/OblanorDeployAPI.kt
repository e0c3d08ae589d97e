package com.oblanor.oblanor_android_sdk.data.network.api

import com.oblanor.oblanor_android_sdk.data.models.deployment.responses.DeploymentModel
import com.oblanor.oblanor_android_sdk.data.network.deserializer.FormResponseEvent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Interface for the Oblanor Deployment API.
 *
 * This API is used to fetch deployment rules and forms from the Oblanor API.
 */
internal interface OblanorDeployAPI {

    /**
     * Fetch the deployment rules from the Oblanor API.
     *
     * @param url the full url of the deployment rules endpoint.
     * @return [Response] containing the deployment rules.
     */
    @GET
    suspend fun getDeploymentRules(
        @Url url: String,
    ): Response<DeploymentModel>

    /**
     * Fetch the form from the Oblanor API.
     *
     * @param url the full url of the form endpoint.
     * @return [Response] containing the form.
     */
    @GET
    suspend fun getForm(
        @Url url: String,
    ): Response<FormResponseEvent>
}

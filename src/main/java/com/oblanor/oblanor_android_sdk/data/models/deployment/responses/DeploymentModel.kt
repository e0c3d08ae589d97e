/*
 * Gson shape of a deployment response: a status code, a server_side flag and the list of rules.
 */
package com.oblanor.oblanor_android_sdk.data.models.deployment.responses

import com.google.gson.annotations.SerializedName

data class DeploymentModel(

    val code: Int,

    @SerializedName("server_side")
    val serverSide: Boolean,

    val deployment: List<FormRulesModel>
)

/*
 * Request body for posting feedback; Gson writes followUp as "followup", surveyId as "surveyid",
 * and survey defaults to false.
 */
package com.oblanor.oblanor_android_sdk.data.models.post

import com.google.gson.annotations.SerializedName

data class FeedbackPostModel(


    val survey: Boolean = false,

    @SerializedName("followup")
    val followUp: Boolean,

    val token: String,

    @SerializedName("surveyid")
    val surveyId: Int,

    val domain: String,

    val data: List<DataModel>
)

/*
 * Gson shape of a form definition and its mapping to the Room FormEntity for caching. Every field
 * is nullable with a null default, so keys absent from the JSON stay null, and @SerializedName
 * reads the JSON key properties into streamProperties. toEntity copies the fields across under the
 * same names.
 */
package com.oblanor.oblanor_android_sdk.data.models.deployment.responses

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.oblanor.oblanor_android_sdk.data.localdb.model.FormEntity
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.SendOptions
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.StreamProperties
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ThemeCustom

data class FormModel(

    val blockRules: JsonObject? = null,

    @SerializedName("blocks")
    val blocks: JsonObject? = null,

    val cip: String? = null,

    val errors: List<Any>? = null,

    val host: String? = null,

    val layout: List<Int>? = null,

    val pageMap: JsonObject? = null,

    @SerializedName("properties")
    val streamProperties: StreamProperties? = null,

    val requiredMap: JsonObject? = null,

    val sendOptions: SendOptions? = null,

    val surveyKey: String? = null,
    val surveyRules: List<Any?>? = null,
    val text: String? = null,
    val theme: String? = null,
    val themeCustom: ThemeCustom? = null
)

/**
 * localID (the form key) falls back to an empty string when surveyKey is null, while surveyKey itself stays null.
 * Every form without a key therefore gets the same key.
 */
fun FormModel.toEntity(): FormEntity {
    /**
     * surveyRules is not passed, so it is lost when a form is cached and cannot be recovered from
     * the stored entity.
     */
    return FormEntity(
        localID = surveyKey ?: "",
        blockRules = blockRules,
        blocks = blocks,
        cip = cip,
        errors = errors,
        host = host,
        layout = layout,
        pageMap = pageMap,
        streamProperties = streamProperties,
        requiredMap = requiredMap,
        sendOptions = sendOptions,
        surveyKey = surveyKey,
        text = text,
        theme = theme,
        themeCustom = themeCustom)
}

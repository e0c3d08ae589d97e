/*
 * Immutable form data where every field is nullable and defaults to null, so a Form can be built
 * from any subset of fields. Raw sections stay as Gson JsonObject trees.
 */
package com.oblanor.oblanor_android_sdk.domain.model

import com.google.gson.JsonObject
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.SendOptions
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.StreamProperties
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.ThemeCustom

/**
 * toEntity keys the entity on surveyKey, or on an empty string when it is null, and does not pass
 * dateTimeFormAdded.
 */
data class Form(
    val blockRules: JsonObject? = null,
    val blocks: JsonObject? = null,
    val cip: String? = null,
    val errors: List<Any>? = null,
    val host: String? = null,
    val layout: List<Int>? = null,
    val pageMap: JsonObject? = null,
    val streamProperties: StreamProperties? = null,
    val requiredMap: JsonObject? = null,
    val sendOptions: SendOptions? = null,
    val surveyKey: String? = null,
    val text: String? = null,
    val theme: String? = null,
    val themeCustom: ThemeCustom? = null,
    val dateTimeFormAdded: String? = null
)

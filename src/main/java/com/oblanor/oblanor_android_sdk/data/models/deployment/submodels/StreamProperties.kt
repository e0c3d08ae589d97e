package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

import com.google.gson.JsonObject

/**
 * A form's "properties" object. translation holds, per language code, that language's text,
 * properties and blocks.
 */
data class StreamProperties(
    val id: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val organisation_id: Int? = null,
    val project_id: Int? = null,
    val timeout: String? = null,
    val exit_content: String? = null,
    val disableBranding: Boolean? = null,
    val advanced: Advanced? = null,
    val slider_props: SliderProps? = null,
    val notifyObject: NotifyObject? = null,
    val translation: JsonObject? = null
)

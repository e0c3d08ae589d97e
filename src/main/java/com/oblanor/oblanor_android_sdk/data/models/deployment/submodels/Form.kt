package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * The form's name, title and description in the chosen language.
 */
data class Form(
    val description: String? = null,
    val name: String? = null,
    val title: String? = null
)

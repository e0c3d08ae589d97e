package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * The error messages of a form's text object.
 */
data class Errors(
    val required: String? = null,
    val invalid_email: String? = null,
    val invalid_phone: String? = null
)

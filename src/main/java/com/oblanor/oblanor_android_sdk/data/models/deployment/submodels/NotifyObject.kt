package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * The e-mail notification settings of a form (properties' notify object).
 */
data class NotifyObject(
    val reply_to: String? = null,
    val message: String? = null,
    val add_feedback: Boolean? = null,
    val send: Boolean? = null,
    val subject: String? = null
)

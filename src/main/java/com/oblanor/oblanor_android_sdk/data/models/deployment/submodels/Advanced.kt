package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * The advanced switches of a form's properties.
 */
data class Advanced(
    val template_id: Int? = null,
    val toggleDotView: Boolean? = null,
    val showProgressbar: Boolean? = null,
    val logMetrics: Boolean? = null,
    val lastPageAutoPost: Boolean? = null,
    val hideSubNavigation: Boolean? = null,
    val hideNavigation: Boolean? = null
)

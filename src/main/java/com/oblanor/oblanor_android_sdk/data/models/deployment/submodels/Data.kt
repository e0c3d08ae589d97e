package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * One field of the send options: "field" names the block ("type_layoutId_part"), "label" the
 * name it is posted under and "type" the kind of value.
 */
data class Data(
    val field: String? = null,
    val label: String? = null,
    val type: String? = null
)

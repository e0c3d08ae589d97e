package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * A form's own colours, as hex strings; a null field takes the named theme's colour.
 */
data class ThemeCustom(
    val actionButtonBgColor: String? = null,
    val actionButtonTextColor: String? = null,
    val previousButtonBgColor: String? = null,
    val previousButtonTextColor: String? = null,
    val headerBgColor: String? = null,
    val headerTextColor: String? = null,
    val selectedControlColor: String? = null,
    val errorColor: String? = null
)

/*
 * Groups ten Int values, named as colors for headers, buttons, text and required marks, into one
 * immutable value.
 */
package com.oblanor.oblanor_android_sdk.domain.model

internal data class Theme(
    val headerBgColor: Int,
    val headerTextColor: Int,
    val selectedControlColor: Int,
    val actionButtonBgColor: Int,
    val previousButtonBgColor: Int,
    val darkTextColor: Int,
    val grayTextColor: Int,
    val requiredMarkColor: Int,
    val previousButtonTextColor: Int,
    val actionButtonTextColor: Int
)

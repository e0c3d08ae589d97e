/*
 * Settings for a last-name input, holding only an optional placeholder.
 */
package com.oblanor.oblanor_android_sdk.domain.model

data class LastName(
    val placeholder: String? = null,
)

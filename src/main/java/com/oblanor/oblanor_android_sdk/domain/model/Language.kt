/*
 * Describes a language option with an optional value, label and country code.
 */
package com.oblanor.oblanor_android_sdk.domain.model

data class Language(
    val value: String? = null,
    val label: String? = null,
    val countryCode: String? = null
)

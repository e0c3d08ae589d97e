/*
 * Holds an id together with its default and viewer string values.
 */
package com.oblanor.oblanor_android_sdk.domain.model

internal data class Values(
    val id: String,
    val defaultValue: String,
    val viewerValue: String
)

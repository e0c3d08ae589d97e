/*
 * Holds one labelled, typed value in a feedback post's data list.
 */
package com.oblanor.oblanor_android_sdk.data.models.post

data class DataModel(
    val label: Any,
    val type: String,
    val value: Any
)

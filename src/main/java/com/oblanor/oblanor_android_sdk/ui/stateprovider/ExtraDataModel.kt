package com.oblanor.oblanor_android_sdk.ui.stateprovider

/**
 * One key/value pair of metadata that is posted with every feedback.
 */
internal data class ExtraDataModel(
    val key: String,
    val value: String
)

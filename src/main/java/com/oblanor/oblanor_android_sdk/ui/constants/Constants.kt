/*
 * Shared string constants, including a tag key naming the SDK.
 */
package com.oblanor.oblanor_android_sdk.ui.constants

object Constants {
    const val EMPTY_STRING: String = ""
    const val VERSION_METADATA_TAG_KEY: String = "Oblanor Android SDK"
}

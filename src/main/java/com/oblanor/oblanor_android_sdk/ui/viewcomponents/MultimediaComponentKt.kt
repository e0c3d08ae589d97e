/*
 * Shared string constants for a percent sign and an empty string.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

const val PERCENTAGE_SYMBOL = "%"
const val EMPTY_STRING = ""

/*
 * Visibility record for one layout ID; both flags default to false.
 */
package com.oblanor.oblanor_android_sdk.ui.stateprovider

internal data class VisibilityState(
    val layoutID: String,
    val isVisible: Boolean = false,
    val isGone: Boolean = false,
)

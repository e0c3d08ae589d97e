package com.oblanor.oblanor_android_sdk.ui.oblanor

private const val TAG = "Oblanor.kt"

/**
 * Message for when Oblanor was set up without any activity.
 */
private const val NO_ACTIVITY_ERROR_MESSAGE =
    "No Activity or FragmentActivity has been provided. Please initialise Oblanor(Activity or FragmentActivity)."

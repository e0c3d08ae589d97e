package com.oblanor.oblanor_android_sdk.domain.usecases.showeventlogic

private const val TAG = "ShowEventLogic.kt"
const val PROACTIVE_TAG = "proactive"
/**
 * Kept lower case; comparisons against it are case-sensitive.
 */
const val ANDROID_TAG_LOWER_CASE = "android"

/*
 * An event name counts as a force event when it contains "_force_" anywhere.
 */
package com.oblanor.oblanor_android_sdk.core.ex

fun String.isItAForceEventName() =
    contains("_force_")

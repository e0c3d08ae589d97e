/*
 * Builds a plain Exception with the given message and does not throw it.
 */
package com.oblanor.oblanor_android_sdk.core.ex

internal fun createGenericException(message: String) = Exception(message)

/*
 * Unchecked exception that carries only a caller-supplied message.
 */
package com.oblanor.oblanor_android_sdk.core.exceptions

class NoActivitySuppliedException(message: String) : RuntimeException(message)

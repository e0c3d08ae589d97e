package com.oblanor.oblanor_android_sdk.data.network

/**
 * Result of a network call: either a success carrying data or an error carrying the exception.
 */
sealed class ResponseSource<out T> {

    /**
     * dataOptional carries an extra value beside data; it is null when omitted.
     */
    data class Success<out R>(val data: R, val dataOptional: Any? = null) : ResponseSource<R>()

    data class Error<out T>(val exception: Exception) : ResponseSource<T>()
}

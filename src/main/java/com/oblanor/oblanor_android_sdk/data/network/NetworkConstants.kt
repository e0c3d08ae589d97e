package com.oblanor.oblanor_android_sdk.data.network

/**
 * Header name and value that OblanorInterceptor adds to every request.
 */
object NetworkConstants {
    const val APPLICATION_JSON = "application/json"
    const val CONTENT_TYPE = "Content-Type"
}

package com.oblanor.oblanor_android_sdk.core.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Contract for dispatchers commonly used into coroutines
 */
interface DispatcherProviders {

    /**
     * The dispatcher that will be used for coroutines started on the main thread.
     */
    val main: CoroutineDispatcher

    /**
     * The dispatcher that will be used for cpu extensive work.
     */
    val default: CoroutineDispatcher

    /**
     * The dispatcher that will be used for blocking IO network calls.
     */
    val io: CoroutineDispatcher
}

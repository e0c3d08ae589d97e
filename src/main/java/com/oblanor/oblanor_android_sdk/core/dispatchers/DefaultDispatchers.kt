/*
 * Exposes the standard kotlinx.coroutines main, default and IO dispatchers through
 * DispatcherProviders; each getter returns the shared Dispatchers object, and the class is open
 * for subclassing.
 */
package com.oblanor.oblanor_android_sdk.core.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * [DispatcherProviders] implementation that provides the release coroutine dispatchers
 */
internal open class DefaultDispatchers : DispatcherProviders {

    override val main: CoroutineDispatcher
        get() = Dispatchers.Main

    override val default: CoroutineDispatcher
        get() = Dispatchers.Default

    override val io: CoroutineDispatcher
        get() = Dispatchers.IO
}

package com.oblanor.oblanor_android_sdk.core.delegate

import kotlin.reflect.KProperty

/**
 * Keeps the lazies made with it, so that reset() makes each of them build its value again on the
 * next read.
 */
class ResettableLazyManager {
    private val managed = mutableListOf<ResettableLazy<*>>()

    internal fun register(lazy: ResettableLazy<*>) {
        synchronized(managed) { managed.add(lazy) }
    }

    fun reset() {
        synchronized(managed) { managed.forEach { it.reset() } }
    }
}

/**
 * A property delegate that builds its value on first read, until its manager resets it.
 */
class ResettableLazy<T>(manager: ResettableLazyManager, private val init: () -> T) {
    @Volatile
    private var lazyHolder = lazy(init)

    init {
        manager.register(this)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = lazyHolder.value

    fun reset() {
        lazyHolder = lazy(init)
    }
}

fun <T> resettableLazy(manager: ResettableLazyManager, init: () -> T) = ResettableLazy(manager, init)

package reflect

// The probe for java.lang.ClassValue runs, but its result is discarded; the weak cache is always used.
private val useClassValue: Boolean = false.also {
    // Catching Throwable keeps any lookup or linkage failure from escaping initialization.
    try {
        Class.forName("java.lang.ClassValue")
    } catch (e: Throwable) {
    }
}

fun <V> createCache(compute: (Class<*>) -> V): Caller<V> =
    if (useClassValue) ClassValueCache(compute) else WeakCache(compute)

package reflect

import java.util.WeakHashMap

/**
 * Computes a value once per class and keeps it while the class is reachable.
 */
class WeakCache<V>(private val compute: (Class<*>) -> V) : Caller<V>() {
    private val values = WeakHashMap<Class<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    override fun resolve(key: Class<*>): V = synchronized(values) {
        if (values.containsKey(key)) values[key] as V else compute(key).also { values[key] = it }
    }
}

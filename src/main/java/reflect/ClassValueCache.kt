package reflect

/**
 * Computes a value once per class through java.lang.ClassValue.
 */
class ClassValueCache<V>(private val compute: (Class<*>) -> V) : Caller<V>() {
    private val classValue = object : ClassValue<V>() {
        override fun computeValue(type: Class<*>): V = compute(type)
    }

    override fun resolve(key: Class<*>): V = classValue.get(key)
}

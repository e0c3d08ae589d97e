/*
 * Read-only map whose builder() yields a mutable map; calling build() on it returns a
 * PersistentMap.
 */
package collections.persistent

/**
 * Persistent map.
 */
public interface PersistentMap<K, out V> : Map<K, V> {
    public fun builder(): Builder<K, @UnsafeVariance V>

    /**
     * Builder for [PersistentMap].
     */
    public interface Builder<K, V> : MutableMap<K, V> {
        public fun build(): PersistentMap<K, V>
    }
}

/*
 * Top-level generic factories, each returning a persistent map, list or set without taking
 * arguments.
 */
package collections.persistent

public fun <K, V> persistentMapOf(): PersistentMap<K, V> {
    return x1.d_2.f.a()
}

public fun <E> persistentListOf(): PersistentList<E> {
    return w1.l_2.b()
}

public fun <E> persistentSetOf(): PersistentSet<E> {
    return y1.b_2.e.a()
}

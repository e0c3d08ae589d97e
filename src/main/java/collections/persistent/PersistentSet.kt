/*
 * Read-only set whose add and remove each return a PersistentSet result.
 */
package collections.persistent

/**
 * Persistent set.
 */
public interface PersistentSet<out E> : ImmutableSet<E>, ImmutableCollection<E> {
    public fun add(element: @UnsafeVariance E): PersistentSet<E>
    public fun remove(element: @UnsafeVariance E): PersistentSet<E>
}

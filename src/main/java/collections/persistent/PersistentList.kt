/*
 * Persistent list whose add, set and remove operations each return a PersistentList as their
 * result. builder() gives a mutable list for batches of edits, and its build() returns a
 * PersistentList again.
 */
package collections.persistent

/**
 * Persistent list.
 */
public interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {
    public fun add(element: @UnsafeVariance E): PersistentList<E>
    public fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    public fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
    public fun remove(element: @UnsafeVariance E): PersistentList<E>
    public fun removeAt(index: Int): PersistentList<E>
    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    public fun l1(predicate: Function1<@UnsafeVariance E, Boolean>): PersistentList<E>

    public fun builder(): Builder<@UnsafeVariance E>

    /**
     * Builder for [PersistentList].
     */
    public interface Builder<E> : MutableList<E>, MutableCollection<E> {
        public fun build(): PersistentList<E>
    }
}

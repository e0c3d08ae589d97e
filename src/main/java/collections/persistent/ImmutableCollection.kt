package collections.persistent

/**
 * Read-only collection that is a part of the persistent collection library.
 */
public interface ImmutableCollection<out E> : Collection<E>

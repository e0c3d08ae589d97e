package collections.persistent

/**
 * Read-only set that is a part of the persistent collection library.
 */
public interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>

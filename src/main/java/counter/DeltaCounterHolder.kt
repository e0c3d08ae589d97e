package counter

/**
 * A member-less singleton; every reference is the same instance.
 */
object DeltaCounterHolder

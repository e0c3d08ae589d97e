package counter

/**
 * A member-less singleton; every reference is the same instance.
 */
object DeltaCounterHolder {
    /** The singleton itself, for callers that reach it as DeltaCounterHolder.instance. */
    val instance: DeltaCounterHolder
        get() = this
}

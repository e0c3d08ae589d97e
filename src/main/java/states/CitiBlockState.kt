package states

/**
 * What the CitiBlocks screen shows: loading until the expiry check has run, then whether the
 * block is active.
 */
data class CitiBlockState(
    val loading: Boolean,
    val active: Boolean,
)

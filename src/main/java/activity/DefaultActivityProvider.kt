package activity

import androidx.activity.t_2

/** Default factory of the composition local in [LocalActivity]: nothing is provided. */
internal object DefaultActivityProvider : () -> t_2? {
    /**
     * Returning null lets currentActivity fall through to its other lookups.
     */
    @Suppress("NullableProblems")
    override fun invoke(): t_2? = null
}

package activity

import androidx.activity.OnBackPressedDispatcherOwner

/** Default factory of the composition local in [LocalActivity]: nothing is provided. */
internal object DefaultActivityProvider : () -> OnBackPressedDispatcherOwner? {
    /**
     * Returning null lets currentActivity fall through to its other lookups.
     */
    @Suppress("NullableProblems")
    override fun invoke(): OnBackPressedDispatcherOwner? = null
}

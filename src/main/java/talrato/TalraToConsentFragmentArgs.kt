/*
 * Rebuilds the consent screen's two navigation flags from a Bundle. Each key is read only when it
 * is present, so an absent key keeps the same default that the constructor declares.
 */
package talrato

import android.os.Bundle
import androidx.navigation.NavArgs

data class TalraToConsentFragmentArgs(
    val hasContinueButton: Boolean = true,
    val prefilledTalraTo: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): TalraToConsentFragmentArgs {
            // Points the bundle at this class's loader before any values are read from it.
            bundle.classLoader = TalraToConsentFragmentArgs::class.java.classLoader
            val __hasContinueButton: Boolean
            // Missing keys fall back to the constructor defaults: true for this flag, false for
            // prefilledTalraTo.
            __hasContinueButton = when {
                bundle.containsKey("hasContinueButton") -> bundle.getBoolean("hasContinueButton")
                else -> true
            }
            val __prefilledTalraTo: Boolean
            __prefilledTalraTo = when {
                bundle.containsKey("prefilledTalraTo") -> bundle.getBoolean("prefilledTalraTo")
                else -> false
            }
            // Arguments are passed by position, so their order must match the constructor:
            // hasContinueButton first, then prefilledTalraTo.
            return TalraToConsentFragmentArgs(__hasContinueButton, __prefilledTalraTo)
        }
    }
}

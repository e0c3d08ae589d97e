/*
 * Holds the navigation arguments for the inbox message details screen and rebuilds them from a
 * Bundle, rejecting a missing or null message id.
 */
package inbox.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class InboxMessageDetailsFragmentArgs(
    val messageId: String
) : NavArgs {

    companion object BundleParser {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxMessageDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = InboxMessageDetailsFragmentArgs::class.java.classLoader
            val __messageId: String?
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getString("messageId")
                // A key that is present but holds null fails just like a missing key, only with
                // its own message.
                if (__messageId == null) {
                    throw IllegalArgumentException(
                        "Argument \"messageId\" is marked as non-null " +
                                "but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"messageId\" is missing and " +
                            "does not have an android:defaultValue"
                )
            }
            return InboxMessageDetailsFragmentArgs(__messageId)
        }
    }
}

package keycard

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of CheckinKeyCardFragment (SafeArgs form), under the keys that the actions to the
 * key card screen write (QrCodeDirections.toKeyCardAction, AssignRoomSuccessDirections): the pass
 * is "isSecondCard" and the checkout flag is "fromMobileKey".
 */
data class CheckinKeyCardArgs(
    val checkInPass: Boolean = false,
    val shouldCheckout: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckinKeyCardArgs {
            bundle.classLoader = CheckinKeyCardArgs::class.java.classLoader
            return CheckinKeyCardArgs(
                checkInPass = if (bundle.containsKey("isSecondCard")) bundle.getBoolean("isSecondCard") else false,
                shouldCheckout = if (bundle.containsKey("fromMobileKey")) bundle.getBoolean("fromMobileKey") else false,
            )
        }
    }
}

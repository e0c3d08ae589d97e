/*
 * Builds the NavDirections objects for the two moves out of the mobile key check-in step: one to
 * the QR code fragment and one to the mobile key success screen. Callers must go through the
 * companion factory, because the data classes are private. Each object supplies an action id and
 * an arguments Bundle, and the getter builds a new Bundle on every read, holding two boolean flags
 * under fixed string keys.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

class MobileKeyNavActions {
    private data class ActionToQrCodeFragment(
        val isSecondCard: Boolean = false,
        val fromMobileKey: Boolean = false,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_qrCodeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key strings must match the argument names the destination reads.
                result.putBoolean("isSecondCard", this.isSecondCard)
                result.putBoolean("fromMobileKey", this.fromMobileKey)
                return result
            }

        override fun toString(): String =
            "ActionCheckinMobileKeyToQrCodeFragment(isSecondCard=$isSecondCard, fromMobileKey=$fromMobileKey)"
    }

    private data class ActionToCheckinMobileKeySuccess(
        val isSecondCard: Boolean = false,
        val fromKeyCard: Boolean = false,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_checkinMobileKeySuccess

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSecondCard", this.isSecondCard)
                result.putBoolean("fromKeyCard", this.fromKeyCard)
                return result
            }

        override fun toString(): String =
            "ActionCheckinMobileKeyToCheckinMobileKeySuccess(isSecondCard=$isSecondCard, fromKeyCard=$fromKeyCard)"
    }

    companion object MobileKeyNavActionsFactory {
        /**
         * Both flags are required here even though the data class gives them defaults.
         */
        fun actionToQrCodeFragment(
            isSecondCard: Boolean,
            fromMobileKey: Boolean,
        ): NavDirections = ActionToQrCodeFragment(isSecondCard, fromMobileKey)

        /**
         * Both flags default to false, so a call with no arguments sends isSecondCard=false and
         * fromKeyCard=false.
         */
        fun actionToCheckinMobileKeySuccess(
            isSecondCard: Boolean = false,
            fromKeyCard: Boolean = false,
        ): NavDirections = ActionToCheckinMobileKeySuccess(isSecondCard, fromKeyCard)
    }
}

/*
 * Builds the navigation directions that lead from the key-card step of check-in to the key-card
 * success and mobile-key success destinations, passing Boolean flags as arguments. Private data
 * classes hold the flags and copy them into a new Bundle each time `arguments` is read. The
 * companion factory is the only way to create these actions from outside the class.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycard

import android.os.Bundle
import androidx.navigation.NavDirections as NavigationAction
import resources.R

class KeyCardActions {
    private data class KeyCardSuccessAction(
        private val isSecondCard: Boolean = false,
    ) : NavigationAction {
        override val actionId: Int
            get() = R.id.action_checkin_key_card_to_checkin_key_card_success

        override val arguments: Bundle get() {
            return Bundle().apply {
                putBoolean("isSecondCard", isSecondCard)
            }
        }

        override fun toString(): String =
            "ActionCheckinKeyCardToCheckinKeyCardSuccess(isSecondCard=$isSecondCard)"
    }

    /**
     * Writes both flags, "isSecondCard" and "fromKeyCard", so the mobile-key success screen
     * receives one key more than the key-card success screen.
     */
    private data class MobileKeySuccessAction(
        private val isSecondCard: Boolean = false,
        private val fromKeyCard: Boolean = false,
    ) : NavigationAction {
        override val actionId: Int
            get() = R.id.action_checkin_key_card_to_checkin_mobile_key_success

        override val arguments: Bundle get() {
            return Bundle().apply {
                putBoolean("isSecondCard", isSecondCard)
                putBoolean("fromKeyCard", fromKeyCard)
            }
        }

        override fun toString(): String =
            "ActionCheckinKeyCardToCheckinMobileKeySuccess(isSecondCard=$isSecondCard, fromKeyCard=$fromKeyCard)"
    }


    companion object ActionFactory {
        /**
         * The factory parameters have no defaults, so callers must pass every flag even though the
         * data classes default them to false.
         */
        fun keyCardSuccess(isSecondCard: Boolean): NavigationAction =
            KeyCardSuccessAction(isSecondCard)

        fun mobileKeySuccess(isSecondCard: Boolean, fromKeyCard: Boolean): NavigationAction =
            MobileKeySuccessAction(isSecondCard, fromKeyCard)
    }
}

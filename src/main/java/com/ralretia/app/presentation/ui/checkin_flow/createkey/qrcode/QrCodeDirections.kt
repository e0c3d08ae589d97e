/*
 * Defines the navigation routes that leave the QR code screen: two routes to key card screens and
 * one route back to the mobile key screen. The two private NavDirections classes each carry the
 * isSecondCard and fromMobileKey flags into a fresh Bundle and compare by those flags alone.
 * Because the outer constructor is private and the action classes are private, callers reach them
 * only through the companion factories, which return plain NavDirections.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.errors.ErrorCodes

class QrCodeDirections private constructor() {
    /**
     * Route to the key card screen; the flags are written into the arguments under the keys the
     * destination reads them by, so renaming a key here breaks that lookup.
     */
    private class ToCheckinKeyCardAction(
        private val isSecondCard: Boolean = false,
        private val fromMobileKey: Boolean = false
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionQrCodeToCheckinKeyCard
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing one that was returned does not
                // change later reads.
                return Bundle().apply {
                    putBoolean("isSecondCard", isSecondCard)
                    putBoolean("fromMobileKey", fromMobileKey)
                }
            }
        /**
         * Two instances are equal when both flags match, whatever their identity, so navigation
         * code that compares directions treats them as the same route.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToCheckinKeyCardAction) return false
            if (isSecondCard != other.isSecondCard) return false
            if (fromMobileKey != other.fromMobileKey) return false
            return true
        }
        /**
         * Uses the JVM Boolean hashes of 1231 for true and 1237 for false, so isSecondCard=true
         * and fromMobileKey=false give 31 * 1231 + 1237 = 39398.
         */
        override fun hashCode(): Int {
            var result = isSecondCard.hashCode()
            result = 31 * result + fromMobileKey.hashCode()
            return result
        }
        override fun toString(): String =
            "ActionQrCodeToCheckinKeyCard(isSecondCard=$isSecondCard, fromMobileKey=$fromMobileKey)"
    }
    
    /**
     * Same shape as ToCheckinKeyCardAction, but it targets the key-card-missing action id; equals
     * only matches another instance of this class, so the two routes never compare equal.
     */
    private class ToCheckinKeyCardMissingAction(
        private val isSecondCard: Boolean = false,
        private val fromMobileKey: Boolean = false
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.actionQrCodeToCheckinKeyCardMissing
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putBoolean("isSecondCard", isSecondCard)
                    putBoolean("fromMobileKey", fromMobileKey)
                }
            }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToCheckinKeyCardMissingAction) return false
            if (isSecondCard != other.isSecondCard) return false
            if (fromMobileKey != other.fromMobileKey) return false
            return true
        }
        override fun hashCode(): Int {
            var result = isSecondCard.hashCode()
            result = 31 * result + fromMobileKey.hashCode()
            return result
        }
        override fun toString(): String =
            "ActionQrCodeToCheckinKeyCardMissing(isSecondCard=$isSecondCard, fromMobileKey=$fromMobileKey)"
    }
    
    companion object {
        fun toKeyCardAction(
            isSecondCard: Boolean, 
            fromMobileKey: Boolean
        ): NavDirections = ToCheckinKeyCardAction(isSecondCard, fromMobileKey)
        
        fun toMissingKeyCardAction(
            isSecondCard: Boolean, 
            fromMobileKey: Boolean
        ): NavDirections = ToCheckinKeyCardMissingAction(isSecondCard, fromMobileKey)
        
        /**
         * ActionOnlyNavDirections carries no arguments, so neither flag reaches the mobile key
         * screen on this route.
         */
        fun backAction(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionQrCodeToMobileKey)
    }
}

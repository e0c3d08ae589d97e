/*
 * Builds the navigation directions used to leave the login screen, with the companion's factory
 * functions as the only entry point. The magic-link and password routes return private classes
 * that carry their values and pack them into a Bundle when asked. The fallback and recovery routes
 * carry no arguments and only wrap an action id.
 */
package com.ralretia.app.presentation.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.errors.ErrorCodes

class LoginFragmentDirections {

    /**
     * Equality and hashing cover both constructor values, so two directions built from the same
     * email and flag compare equal.
     */
    private class ActionToLoginMagicLink(private val email: String, private val autoMagicLink: Boolean) : NavDirections {
        override val actionId: Int = ErrorCodes.actionLoginFragmentToLoginMagicLink

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", email)
                putBoolean("autoMagicLink", autoMagicLink)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLoginMagicLink) return false

            return email == other.email && autoMagicLink == other.autoMagicLink
        }

        override fun hashCode(): Int {
            var result = email.hashCode()
            // For example, an email with hash 97 and true gives 31 * 97 + 1231 = 4238, since a
            // Boolean hashes to 1231 when true and 1237 when false.
            result = 31 * result + autoMagicLink.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionLoginFragmentToLoginMagicLink(email=$email, autoMagicLink=$autoMagicLink)"
        }
    }

    private class ActionToLoginPassword(private val email: String, private val password: String?, private val autoMagicLink: Boolean) : NavDirections {
        override val actionId: Int = ErrorCodes.actionLoginFragmentToLoginPassword

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", email)
                // A null password is still stored, as a null value under the "password" key.
                putString("password", password)
                putBoolean("autoMagicLink", autoMagicLink)
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLoginPassword) return false

            return email == other.email && password == other.password && autoMagicLink == other.autoMagicLink
        }

        override fun hashCode(): Int {
            var result = email.hashCode()
            // A null password adds 0, so it hashes consistently with its equality check.
            result = 31 * result + (password?.hashCode() ?: 0)
            result = 31 * result + autoMagicLink.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionLoginFragmentToLoginPassword(email=$email, password=$password, autoMagicLink=$autoMagicLink)"
        }
    }

    companion object {
        /**
         * Callers may pass only the email, because autoMagicLink defaults to false.
         */
        fun actionToLoginMagicLink(email: String, autoMagicLink: Boolean = false): NavDirections = ActionToLoginMagicLink(email, autoMagicLink)

        fun actionToLoginPassword(email: String, password: String?, autoMagicLink: Boolean): NavDirections = ActionToLoginPassword(email, password, autoMagicLink)

        fun actionToFallbackLogin(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionLoginFragmentToFallbackLogin)

        fun actionToRecovery(): NavDirections = ActionOnlyNavDirections(ErrorCodes.actionLoginFragmentToRecovery)
    }
}

/*
 * Builds navigation directions for the login password screen. Two actions carry no arguments, and
 * a third leads to the magic-link screen with an email and a flag.
 */
package com.ralretia.app.presentation.ui.login.password

import android.os.Bundle
import app.errors.ErrorCodes
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections

class LoginPasswordFragmentDirections private constructor() {
  private data class ActionLoginPasswordFragmentToLoginMagicLink(
    public val email: String,
    public val autoMagicLink: Boolean,
  ) : NavDirections {
    public override val actionId: Int = ErrorCodes.actionLoginPasswordToMagicLink

    /**
     * A fresh Bundle is built on every read. The receiving screen must use the keys "email" and
     * "autoMagicLink".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putBoolean("autoMagicLink", this.autoMagicLink)
        return result
      }
  }

  public companion object {
    public fun toPrimaryAction(): NavDirections = ActionOnly(actionId = ErrorCodes.primaryAction)

    public fun toSecondaryAction(): NavDirections = ActionOnly(actionId = ErrorCodes.secondaryAction)

    /**
     * autoMagicLink defaults to false, so actionToLoginMagicLink(email) puts false under
     * "autoMagicLink".
     */
    public fun actionToLoginMagicLink(email: String, autoMagicLink: Boolean = false): NavDirections
        = ActionLoginPasswordFragmentToLoginMagicLink(email, autoMagicLink)
  }
}

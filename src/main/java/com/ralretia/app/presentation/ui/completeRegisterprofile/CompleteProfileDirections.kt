/*
 * Builds the NavDirections for the three ways out of the complete-profile screen: one with no
 * arguments, a web view that takes a url, and a ValbeNexType screen. Callers go through the
 * companion factories. The two actions that carry arguments are private data classes, so they can
 * only be made through those factories. Each read of their arguments property builds a new Bundle.
 */
package com.ralretia.app.presentation.ui.completeRegisterprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import java.io.Serializable

class CompleteProfileDirections {
    companion object {
        /**
         * ActionOnlyNavDirections sends an empty argument bundle.
         */
        fun toDefault(): NavDirections = ActionOnlyNavDirections(R.id.action_completeProfileFragment_to_mailActivationFragment)
        fun toWebView(url: String): NavDirections = ActionCompleteProfileFragmentToWebView(url)
        fun toValbeNex(valbeNexType: ValbeNexType): NavDirections =
            ActionCompleteProfileToValbeNex(valbeNexType)
    }

    private data class ActionCompleteProfileFragmentToWebView(val url: String) : NavDirections {
        override val actionId: Int = R.id.action_completeProfileFragment_to_citywebview
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "url" must match the argument name that the destination reads.
                result.putString("url", this.url)
                return result
            }
    }

    private data class ActionCompleteProfileToValbeNex(val valbeNexType: ValbeNexType) :
        NavDirections {
        override val actionId: Int = R.id.action_completeProfileFragment_to_valbeNexFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the value, so every call takes
                // the same branch. Parcelable is tried first. Every Kotlin enum is Serializable,
                // so an enum type takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(ValbeNexType::class.java)) {
                    result.putParcelable("valbeNexType",
                        this.valbeNexType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ValbeNexType::class.java)) {
                    result.putSerializable("valbeNexType",
                        this.valbeNexType as Serializable)
                } else {
                    // Thrown when arguments is read during navigation, not when the action is
                    // created.
                    throw UnsupportedOperationException(ValbeNexType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}

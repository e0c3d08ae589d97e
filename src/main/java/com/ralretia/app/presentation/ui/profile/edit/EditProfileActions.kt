/*
 * Supplies navigation directions for the edit-profile screen: the companion either returns an
 * argument-free action or wraps a ValbeNexType in a private NavDirections aimed at the generic
 * selection destination. That wrapper rebuilds its Bundle on every read of arguments, choosing the
 * put call by a runtime class check, and compares only by the carried type.
 */
package com.ralretia.app.presentation.ui.profile.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import java.io.Serializable

class EditProfileActions {
    companion object {
        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so only the action id
         * travels.
         */
        fun actionNoArguments(): NavDirections = ActionOnlyNavDirections(R.id.action_no_arguments)
        /**
         * Callers see only the NavDirections interface; the concrete class stays private.
         */
        fun toValbeNex(valbeNexType: ValbeNexType): NavDirections =
            ToValbeNexAction(valbeNexType)
    }

    private class ToValbeNexAction(
        private val valbeNexType: ValbeNexType,
    ) : NavDirections {
        override val actionId: Int = R.id.to_generic_selection

        // The argument is stored as Parcelable when possible, otherwise as Serializable.
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply { 
                // The check inspects the declared class, not the value, so every instance takes
                // the same branch.
                if (Parcelable::class.java.isAssignableFrom(ValbeNexType::class.java)) {
                    // The key "valbeNexType" must match the argument name the destination
                    // reads.
                    putParcelable(
                        "valbeNexType",
                        valbeNexType as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ValbeNexType::class.java)) {
                    putSerializable(
                        "valbeNexType",
                        valbeNexType as Serializable
                    )
                } else {
                    // This throws when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(ValbeNexType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }}

        /**
         * Equality and hash depend only on valbeNexType, so two directions carrying the
         * same type compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToValbeNexAction) return false

            return valbeNexType == other.valbeNexType
        }

        /**
         * Hashing the same single field keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int = valbeNexType.hashCode()

        override fun toString(): String =
            "ActionEditProfileFragmentToValbeNex(valbeNexType=$valbeNexType)"
    }
}

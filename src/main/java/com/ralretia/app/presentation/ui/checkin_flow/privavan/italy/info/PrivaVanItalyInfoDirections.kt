/*
 * Builds the navigation actions that leave the Italy info screen. Each companion factory wraps one
 * value in a private NavDirections class. That class takes its action id from app.res.R, and its
 * arguments getter packs the value into a fresh Bundle under a fixed key. Equality and hash code
 * depend only on the wrapped value, so two actions carrying equal values compare equal.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.italy.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import java.io.Serializable

class PrivaVanItalyInfoDirections {
    companion object {
        /**
         * Returns NavDirections so callers never see the private action classes; the result is
         * meant to be handed to a NavController.
         */
        fun toPrivaVanItalySuccess(passportStep: IxmeRenStep): NavDirections =
            ActionToPrivaVanItalySuccess(passportStep)

        fun toValbeNex(valbeNexType: ValbeNexType): NavDirections =
            ActionToValbeNex(valbeNexType)
    }

    /**
     * Holds the step passed on to the success screen; the field is immutable, so arguments can be
     * rebuilt on every read.
     */
    private class ActionToPrivaVanItalySuccess(
        private val passportStep: IxmeRenStep
    ) : NavDirections {
        override val actionId: Int = R.id.actionToPrivaVanItalySuccess
        override val arguments: Bundle
            get() {
                // A new Bundle is made on each access, so changes a caller makes to one returned
                // Bundle never show up in the next.
                val result = Bundle()
                // The check is on the declared class IxmeRenStep, not on the runtime object,
                // so the same branch is taken for every value. Enums are Serializable and take the
                // second branch. If IxmeRenStep is neither Parcelable nor Serializable, every
                // read of `arguments` throws.
                if (Parcelable::class.java.isAssignableFrom(IxmeRenStep::class.java)) {
                    // The cast cannot fail because the class check above has already proved the
                    // type.
                    result.putParcelable("passportStep", passportStep as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IxmeRenStep::class.java)) {
                    result.putSerializable("passportStep", passportStep as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        IxmeRenStep::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        /**
         * actionId is fixed per class, so comparing the wrapped step is enough to tell two
         * instances apart.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPrivaVanItalySuccess) return false

            return (passportStep == other.passportStep)
        }

        override fun hashCode(): Int {
            return passportStep.hashCode()
        }

        override fun toString(): String {
            return "ActionPrivaVanItalyInfoToPrivaVanItalySuccess(passportStep=$passportStep)"
        }
    }

    /**
     * Carries the kind of generic selection to open and is only built through toValbeNex.
     */
    private class ActionToValbeNex(
        private val valbeNexType: ValbeNexType
    ) : NavDirections {
        override val actionId: Int = R.id.actionToValbeNex
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // As above, the branch depends on how ValbeNexType is declared, not on the
                // value passed in.
                if (Parcelable::class.java.isAssignableFrom(ValbeNexType::class.java)) {
                    result.putParcelable("valbeNexType", valbeNexType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ValbeNexType::class.java)) {
                    result.putSerializable(
                        "valbeNexType",
                        valbeNexType as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        ValbeNexType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The key string "valbeNexType" is the only thing tying this value to the argument
                // name the destination reads.
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToValbeNex) return false

            return (valbeNexType == other.valbeNexType)
        }

        override fun hashCode(): Int {
            return valbeNexType.hashCode()
        }

        override fun toString(): String {
            return "ActionPrivaVanItalyInfoToValbeNex(valbeNexType=$valbeNexType)"
        }
    }
}

/*
 * Builds the navigation directions for leaving the PrivaVan input screen: two actions that carry
 * no arguments, and one that opens a date picker dialog with a request code, a start date and
 * optional bounds. Callers use only the companion functions. The date picker action keeps its
 * values and packs them into a Bundle whenever the navigation library reads its arguments. It
 * compares and hashes by those same values.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R
import java.io.Serializable
import java.util.Calendar

/**
 * With a private constructor nobody can create an instance, so callers reach these directions only
 * through the companion.
 */
class PrivaVanInputActions private constructor() {

    companion object {
        fun toBiometricIdInfoAction(): NavDirections = ActionOnlyNavDirections(R.id.action_privaVanInput_to_biometricIdInfo)

        fun toPrivaVanCameraAction(): NavDirections = ActionOnlyNavDirections(R.id.action_privaVanInput_to_privaVanCamera)

        /**
         * Passing null for minDate or maxDate means that side of the range has no bound.
         */
        fun toDatePickerAction(
            requestCode: Int,
            initialDate: Calendar,
            minDate: Calendar? = null,
            maxDate: Calendar? = null
        ): NavDirections = ToDatePickerDialogAction(requestCode, initialDate, minDate, maxDate)
    }

    /**
     * It holds the Calendar references it was given, so a change to one of those objects after
     * creation also shows in the bundle and in equality.
     */
    private class ToDatePickerDialogAction(
        private val requestCode: Int,
        private val initialDate: Calendar,
        private val minDate: Calendar?,
        private val maxDate: Calendar?
    ) : NavDirections {

        override val actionId: Int = R.id.action_privaVanInput_to_datePickerDialog

        /**
         * A new Bundle is filled on every read. The keys are the names under which the receiving
         * side finds each value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("requestCode", this.requestCode)
                // java.util.Calendar implements Serializable but not Parcelable, so each of these
                // checks ends in the putSerializable branch.
                if (Parcelable::class.java.isAssignableFrom(Calendar::class.java)) {
                    val parcelable = initialDate as Parcelable
                    result.putParcelable("initialDate", parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
                    val serializable = initialDate as Serializable
                    result.putSerializable("initialDate", serializable)
                } else {
                    throw UnsupportedOperationException(Calendar::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Calendar::class.java)) {
                    // A null bound is still written under its key as a null value rather than left
                    // out.
                    result.putParcelable("minDate", this.minDate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
                    result.putSerializable("minDate", this.minDate as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(Calendar::class.java)) {
                    result.putParcelable("maxDate", this.maxDate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
                    result.putSerializable("maxDate", this.maxDate as Serializable?)
                }
                return result
            }

        /**
         * Two actions are equal only when all four fields match. Calendar equality compares both
         * the instant and the calendar settings.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToDatePickerDialogAction) return false

            if (requestCode != other.requestCode) return false
            if (initialDate != other.initialDate) return false
            if (minDate != other.minDate) return false
            if (maxDate != other.maxDate) return false

            return true
        }

        /**
         * It mixes the fields with the usual multiplier of 31. A null date adds 0, which keeps it
         * consistent with equals.
         */
        override fun hashCode(): Int {
            var result = requestCode.hashCode()
            result = 31 * result + initialDate.hashCode()
            result = 31 * result + (minDate?.hashCode() ?: 0)
            result = 31 * result + (maxDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionPrivaVanInputToDatePickerDialog(requestCode=$requestCode, initialDate=$initialDate, minDate=$minDate, maxDate=$maxDate)"
        }
    }
}

/*
 * Builds the navigation directions that leave the check-details step. The companion's two factory
 * functions wrap their arguments in private NavDirections types, so callers see only the
 * NavDirections interface. Each type pairs a fixed action id from ErrorCodes with a Bundle that is
 * rebuilt on every read of arguments. Each type also defines equality, hashing and toString over
 * the same fields it puts into that Bundle.
 */
package com.ralretia.app.presentation.ui.checkin_flow.return_checkin.checkdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.errors.ErrorCodes
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import java.io.Serializable

class CheckinCheckDetailsActions {
    companion object {
		fun toEditGuest(guestData: EditGuestData, priceImplications: Float): NavDirections =
			ToEditGuestAction(guestData, priceImplications)

		fun toTalraTo(hasContinueButton: Boolean, prefilledTalraTo: Boolean): NavDirections =
			ToTalraToAction(hasContinueButton, prefilledTalraTo)
	}

    /**
     * The default values are never used by the companion factory, which always passes both flags.
     */
    private class ToTalraToAction(
        private val hasContinueButton: Boolean = true,
        private val prefilledTalraTo: Boolean = false,
    ) : NavDirections {
		override val actionId = ErrorCodes.actionCheckinCheckDetailsToTalraTo

		@Suppress("CyclomaticComplexMethod")
		override val arguments: Bundle
			get() {
				// The string keys are the argument names the destination reads, so renaming a key
				// here breaks that lookup.
				val result = Bundle()
				result.putBoolean("hasContinueButton", hasContinueButton)
				result.putBoolean("prefilledTalraTo", prefilledTalraTo)
				return result
			}

		@Suppress("CyclomaticComplexMethod")
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ToTalraToAction) return false

            if (hasContinueButton != other.hasContinueButton) return false
            if (prefilledTalraTo != other.prefilledTalraTo) return false
			return true
		}

		@Suppress("CyclomaticComplexMethod")
		override fun hashCode(): Int {
            // Combines both flags with the usual 31 multiplier, so actions that are equal under
            // equals also hash alike.
            var result = hasContinueButton.hashCode()
            result = 31 * result + prefilledTalraTo.hashCode()
			return result
		}

		@Suppress("CyclomaticComplexMethod")
		override fun toString(): String {
			return "ActionCheckinCheckDetailsToTalraTo(" +
                    "hasContinueButton=$hasContinueButton, " +
                    "prefilledTalraTo=$prefilledTalraTo" +
			")"
		}
	}

    private class ToEditGuestAction(
        private val guestData: EditGuestData,
        private val priceImplications: Float,
    ) : NavDirections {
		override val actionId = ErrorCodes.actionCheckinCheckDetailsToEditGuest

		@Suppress("CyclomaticComplexMethod")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The check tests the declared class, not the instance, so every call takes the
				// same branch. If EditGuestData implements neither interface, reading arguments
				// throws UnsupportedOperationException when navigation runs, not when the action
				// is built.
				if (Parcelable::class.java.isAssignableFrom(EditGuestData::class.java)) {
					result.putParcelable("guestData", guestData as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(EditGuestData::class.java)) {
					result.putSerializable("guestData", guestData as Serializable)
				} else {
					throw UnsupportedOperationException(EditGuestData::class.java.name +
							" must implement Parcelable or Serializable or must be" +
							" an Enum.")
				}
				result.putFloat("priceImplications", priceImplications)
				return result
			}

		@Suppress("CyclomaticComplexMethod")
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ToEditGuestAction) return false

            if (guestData != other.guestData) return false
            // compareTo is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f.
            // This matches Float.hashCode in hashCode below.
            if (priceImplications.compareTo(other.priceImplications) != 0) return false
			return true
		}

		@Suppress("CyclomaticComplexMethod")
		override fun hashCode(): Int {
            var result = guestData.hashCode()
            result = 31 * result + priceImplications.hashCode()
			return result
		}

		@Suppress("CyclomaticComplexMethod")
		override fun toString(): String {
			return "ActionCheckinCheckDetailsToEditGuest(" +
                    "guestData=$guestData, " +
                    "priceImplications=$priceImplications" +
			")"
		}
	}
}

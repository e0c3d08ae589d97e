/*
 * Builds navigation directions from the edit guest screen to the add guest overview, passing an
 * EditGuestData under the "guestData" key. The private directions class builds a new Bundle each
 * time its arguments are read. Two instances count as equal when they hold equal guest data.
 */
package com.ralretia.app.presentation.ui.reservation.details.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import java.io.Serializable
import navgraph.R

class EditGuestNavigation {
    companion object {
        fun toAddGuestOverview(guestData: EditGuestData): NavDirections =
            ActionEditGuestToAddGuestOverview(guestData)
    }

    private class ActionEditGuestToAddGuestOverview(private val guestData: EditGuestData) : NavDirections {
        override val actionId: Int = R.id.action_editGuest_to_addGuestOverview
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // EditGuestData implements Serializable and not Parcelable, so this check fails
                // and the serializable branch runs. The other branches come into play only if its
                // supertypes change.
                if (Parcelable::class.java.isAssignableFrom(EditGuestData::class.java)) {
                    result.putParcelable("guestData", this.guestData as Parcelable) } else if
                        (Serializable::class.java.isAssignableFrom(EditGuestData::class.java)) {
                    result.putSerializable("guestData", this.guestData as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(EditGuestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEditGuestToAddGuestOverview) return false
            // Equality and hashCode both rest on guestData alone, because actionId is the same for
            // every instance.
            if (guestData != other.guestData) return false
            return true
        }

        override fun hashCode(): Int {
            return guestData.hashCode()
        }

        override fun toString(): String {
            return "ActionCheckinEditGuestToCheckinAddGuestOverview(guestData=$guestData)"
        }
    }
}

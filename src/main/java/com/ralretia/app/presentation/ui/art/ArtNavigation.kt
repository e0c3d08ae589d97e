/*
 * Supplies NavDirections for the art screens. The overview action carries no arguments, while the
 * details action carries an art item id and a hotel code.
 */
package com.ralretia.app.presentation.ui.art

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navigation.R

class ArtNavigation {

    companion object Factory {
        fun toArtOverview(): NavDirections = ActionOnlyNavDirections(R.id.action_artHost_to_artOverview)

        fun toArtDetails(artItemId: String, hotelCode: String): NavDirections =
            ArtDetailsAction(artItemId = artItemId, hotelCode = hotelCode)
    }

    private class ArtDetailsAction(
        private val artItemId: String,
        private val hotelCode: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_artOverview_to_artDetails

        /**
         * A fresh Bundle is built on every read, storing the two values under the keys artItemId
         * and hotelCode.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("artItemId", artItemId)
                bundle.putString("hotelCode", hotelCode)
                return bundle
            }

        /**
         * Two actions are equal when both the item id and the hotel code match, so directions to
         * the same item compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArtDetailsAction) return false

            if (artItemId != other.artItemId) return false
            if (hotelCode != other.hotelCode) return false

            return true
        }

        /**
         * Combines the same two fields with the usual factor of 31 so the hash stays consistent
         * with equals.
         */
        override fun hashCode(): Int {
            var result = artItemId.hashCode()
            result = 31 * result + hotelCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionArtOverviewToArtDetails(artItemId=$artItemId, hotelCode=$hotelCode)"
        }
    }

}

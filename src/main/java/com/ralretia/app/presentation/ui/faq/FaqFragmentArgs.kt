/*
 * Rebuilds the FAQ screen's navigation arguments from a Bundle, with one required value
 * (hotelCode) and two optional ones (itemSlug and reservationId) that fall back to null.
 * fromBundle reads each key in turn and throws IllegalArgumentException if hotelCode is absent or
 * stored as null, so the arguments object is never built without a hotel code.
 */
package com.ralretia.app.presentation.ui.faq

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable

data class FaqFragmentArgs(
    val hotelCode: String,
    val itemSlug: String?,
    val reservationId: ReservationID?
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqFragmentArgs {
            // The bundle needs this class loader before reading so that a parcelled or serialized
            // ReservationID can be rebuilt from the app's own classes.
            bundle.classLoader = FaqFragmentArgs::class.java.classLoader
            val __hotelCode : String?
            if (bundle.containsKey("hotelCode")) {
                __hotelCode = bundle.getString("hotelCode")
                if (__hotelCode == null) {
                    throw IllegalArgumentException("Argument \"hotelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hotelCode\" is missing and does not have an android:defaultValue")
            }
            val __itemSlug : String?
            if (bundle.containsKey("itemSlug")) {
                // Unlike hotelCode, a key that is present but holds null is accepted here and
                // yields null.
                __itemSlug = bundle.getString("itemSlug")
            } else {
                __itemSlug = null
            }
            val __reservationId : ReservationID?
            if (bundle.containsKey("reservationId")) {
                // The check is on the ReservationID type, not on the stored value. If the type
                // implements neither interface, the key's mere presence throws
                // UnsupportedOperationException. A stored null passes through the nullable cast.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    __reservationId =
                            bundle.get("reservationId") as ReservationID?
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __reservationId = null
            }
            return FaqFragmentArgs(__hotelCode, __itemSlug, __reservationId)
        }
    }
}

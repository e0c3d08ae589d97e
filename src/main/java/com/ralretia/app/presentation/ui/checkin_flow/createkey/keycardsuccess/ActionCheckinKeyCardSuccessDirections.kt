/*
 * Builds the navigation actions that leave the key-card success screen. Each companion function
 * wraps its arguments in a private NavDirections data class. That class's actionId selects the
 * destination, and its arguments getter packs the fields into a new Bundle under fixed string keys
 * each time it is read. Callers only ever see the NavDirections interface. The deep-link route is
 * handed to MainNavDirections instead of a local class.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.io.Serializable
import app.errors.ErrorCodes
import app.errors.MainNavDirections

/**
 * The private constructor means nothing creates this class; callers reach every route through the
 * companion functions only.
 */
class ActionCheckinKeyCardSuccessDirections private constructor() {
    /**
     * As a data class, two directions built with equal reservationId values compare equal and
     * share a hash code.
     */
    private data class ActionCheckinKeyCardSuccessToHousekeepingPerDay(
        val reservationId: ReservationID
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.ACTION_TO_HOUSEKEEPING_PER_DAY

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The storage method is picked by checking the ReservationID class, not the
                // instance. Parcelable is tested first, so a type implementing both interfaces is
                // stored as Parcelable, and the receiver must read it with the matching getter.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as
                            Serializable)
                } else {
                    // This throws only when arguments is read, usually during navigation, not when
                    // the direction is created by the factory.
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionCheckinKeyCardSuccessToHousekeepingLanding(
        val reservationId: ReservationID,
        val hotelCode: String
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.ACTION_TO_HOUSEKEEPING_LANDING

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ReservationID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // hotelCode goes under its own key beside reservationId, so the receiver reads two
                // independent entries.
                result.putString("hotelCode", this.hotelCode)
                return result
            }
    }

    private data class ActionCheckinKeyCardSuccessToHotelGuide(
        val hotelCode: String,
        val itemSlug: String?
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.ACTION_TO_HOTEL_GUIDE

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("hotelCode", this.hotelCode)
                // A null itemSlug is still written, so the key exists in the Bundle with a null
                // value rather than being absent.
                result.putString("itemSlug", this.itemSlug)
                return result
            }
    }

    private data class ActionCheckinKeyCardSuccessToQrCodeFragment(
        val isSecondCard: Boolean = false,
        val fromMobileKey: Boolean = false
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.ACTION_TO_QR_CODE_FRAGMENT

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // Both flags are always written, so the receiver gets explicit false values when
                // nothing was set.
                result.putBoolean("isSecondCard", this.isSecondCard)
                result.putBoolean("fromMobileKey", this.fromMobileKey)
                return result
            }
    }

    private data class ActionCheckinKeyCardSuccessToAddExtras(
        val reservationId: ReservationID? = null,
        val fromDashboard: Boolean = false
    ) : NavDirections {
        override val actionId: Int = ErrorCodes.ACTION_TO_ADD_EXTRAS

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // This branch has no else, unlike the other routes: if ReservationID were neither
                // Parcelable nor Serializable, the reservationId key would simply be left out. A
                // null reservationId is cast to the nullable type and stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putParcelable("reservationId", this.reservationId as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReservationID::class.java)) {
                    result.putSerializable("reservationId", this.reservationId as
                            Serializable?)
                }
                result.putBoolean("fromDashboard", this.fromDashboard)
                return result
            }
    }

    companion object {
        /**
         * The url is passed unchanged to the shared web-view route.
         */
        fun toDeepLink(url: String): NavDirections =
                MainNavDirections.webViewFragment(url)

        fun toHousekeepingPerDay(reservationId: ReservationID): NavDirections =
                ActionCheckinKeyCardSuccessToHousekeepingPerDay(reservationId)

        fun toHousekeepingLanding(reservationId: ReservationID, hotelCode: String): NavDirections =
                ActionCheckinKeyCardSuccessToHousekeepingLanding(reservationId, hotelCode)

        /**
         * When itemSlug is omitted it is null, which still produces a present but null itemSlug
         * entry.
         */
        fun toHotelGuide(hotelCode: String, itemSlug: String? = null): NavDirections =
                ActionCheckinKeyCardSuccessToHotelGuide(hotelCode, itemSlug)

        /**
         * This factory declares no defaults, even though the data class does, so callers must pass
         * both flags.
         */
        fun toQrCodeFragment(isSecondCard: Boolean, fromMobileKey: Boolean): NavDirections =
                ActionCheckinKeyCardSuccessToQrCodeFragment(isSecondCard, fromMobileKey)

        /**
         * Calling toAddExtras() with no arguments yields a null reservationId entry and
         * fromDashboard set to false.
         */
        fun toAddExtras(reservationId: ReservationID? = null, fromDashboard: Boolean = false):
                NavDirections = ActionCheckinKeyCardSuccessToAddExtras(reservationId, fromDashboard)
    }
}

/*
 * Builds navigation directions from the profile screen to its edit screen. One factory returns a
 * bare action with no arguments. The other wraps five values in a private NavDirections whose
 * arguments getter packs them into a Bundle under fixed string keys. Value-based equals and
 * hashCode let two directions with the same arguments compare equal.
 */
package com.ralretia.app.presentation.ui.profile.show

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import java.io.Serializable
import res.R

class ProfileFragmentDirections
{
    // Holds the edit-screen arguments, and the factory below is the only place that creates it.
    private class ActionToEditProfile(
        private val showProgressHeader: Boolean = true,
        private val addressType: AddressFormType = AddressFormType.HOME,
        private val hotel: String? = null,
        private val ralbelorInvoiceAddress: RalbelorInvoiceAddress? = null,
        private val editType: EditProfileType = EditProfileType.NAME
    ) : NavDirections
    {
        override val actionId = R.id.action_profileFragment_to_editProfileFragment

        // A new Bundle is built on each read, so changes to a returned Bundle do not affect this
        // object or later reads.
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("showProgressHeader", showProgressHeader)
                // Storage is chosen at runtime by whether the enum type is Parcelable or
                // Serializable, and if it is neither, the key is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(AddressFormType::class.java)) {
                    putParcelable("addressType", this@ActionToEditProfile.addressType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddressFormType::class.java)) {
                    putSerializable("addressType", this@ActionToEditProfile.addressType as Serializable)
                }
                putString("hotel", hotel)
                if (Parcelable::class.java.isAssignableFrom(RalbelorInvoiceAddress::class.java)) {
                    // The cast is to a nullable type because the address may be null, and a null
                    // is stored under the key as is.
                    putParcelable("ralbelorInvoiceAddress", this@ActionToEditProfile.ralbelorInvoiceAddress as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RalbelorInvoiceAddress::class.java)) {
                    putSerializable("ralbelorInvoiceAddress", this@ActionToEditProfile.ralbelorInvoiceAddress as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(EditProfileType::class.java)) {
                    putParcelable("editType", this@ActionToEditProfile.editType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditProfileType::class.java)) {
                    putSerializable("editType", this@ActionToEditProfile.editType as Serializable)
                }
            }

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is ActionToEditProfile -> false
            showProgressHeader != other.showProgressHeader -> false
            addressType != other.addressType -> false
            hotel != other.hotel -> false
            ralbelorInvoiceAddress != other.ralbelorInvoiceAddress -> false
            editType != other.editType -> false
            else -> true
        }

        // Fields are combined with multiplier 31, and a null hotel or address counts as 0, so
        // objects that are equal by equals get equal hashes.
        override fun hashCode() = (((((showProgressHeader.hashCode() * 31 + addressType.
            hashCode()) * 31 + (hotel?.hashCode() ?: 0)) *
            31 + (ralbelorInvoiceAddress?.hashCode() ?: 0)) *
            31 + editType.hashCode()))

        override fun toString() = "ActionProfileFragmentToEditProfileFragment(showProgressHeader=$showProgressHeader, addressType=$addressType, hotel=$hotel, ralbelorInvoiceAddress=$ralbelorInvoiceAddress, editType=$editType)"
    }

	companion object {
        /**
         * Uses a separate action id and carries no arguments.
         */
        fun actionToEditProfileDefault(): NavDirections = ActionOnlyNavDirections(R.id.action_to_editProfileDefault)

        /**
         * Called with no arguments, this yields showProgressHeader true, address type HOME, edit
         * type NAME, and a null hotel and address.
         */
        fun actionToEditProfile(
            showProgressHeader: Boolean = true,
            addressType: AddressFormType = AddressFormType.HOME,
            hotel: String? = null,
            ralbelorInvoiceAddress: RalbelorInvoiceAddress? = null,
            editType: EditProfileType = EditProfileType.NAME
        ): NavDirections = ActionToEditProfile(showProgressHeader, addressType, hotel, ralbelorInvoiceAddress, editType)
    }
}

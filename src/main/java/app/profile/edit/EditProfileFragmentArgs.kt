/*
 * Holds the five navigation arguments for an edit-profile screen and rebuilds them from a Bundle
 * through fromBundle, which falls back to the same defaults as the constructor for any absent key.
 * Each argument gets its own branch, with separate handling for a key that is missing and a key
 * that is present but holds null. equals, hashCode and toString work by value over all five
 * fields, so two instances built from equal bundles compare equal.
 */
package app.profile.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import java.io.Serializable

class EditProfileFragmentArgs(

    val showProgressHeader: Boolean = true,

    val addressType: AddressFormType = AddressFormType.HOME,

    val hotel: String? = null,

    val ralbelorInvoiceAddress: RalbelorInvoiceAddress? = null,

    val editType: EditProfileType = EditProfileType.NAME

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
            // The class loader is set before any read so that object values stored under the keys
            // below can be unmarshalled.
            bundle.setClassLoader(EditProfileFragmentArgs::class.java.classLoader)
            val showProgressHeader: Boolean
            // A missing key gives true, the same default as the constructor, so an empty Bundle
            // yields the same arguments as EditProfileFragmentArgs().
            if (bundle.containsKey("showProgressHeader")) {
                showProgressHeader = bundle.getBoolean("showProgressHeader")
            } else {
                showProgressHeader = true
            }

            val addressType: AddressFormType
            if (bundle.containsKey("addressType")) {
                // This type check runs only when the key is present and throws before the value is
                // read if the class implements neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(AddressFormType::class.java) && !Serializable::class.java.isAssignableFrom(AddressFormType::class.java)) {
                    throw UnsupportedOperationException(AddressFormType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // An absent key falls back to HOME, but a present key holding null throws
                // IllegalArgumentException, because addressType is non-null.
                addressType = bundle.get("addressType") as AddressFormType?
                    ?: throw IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value.")
            } else {
                addressType = AddressFormType.HOME
            }

            val hotel: String?
            if (bundle.containsKey("hotel")) {
                // The key may be present with a null value, which leaves hotel null just as an
                // absent key does.
                hotel = bundle.getString("hotel")
            } else {
                hotel = null
            }

            val ralbelorInvoiceAddress: RalbelorInvoiceAddress?
            if (bundle.containsKey("ralbelorInvoiceAddress")) {
                if (!Parcelable::class.java.isAssignableFrom(RalbelorInvoiceAddress::class.java) && !Serializable::class.java.isAssignableFrom(
                        RalbelorInvoiceAddress::class.java
                    )
                ) {
                    throw UnsupportedOperationException(RalbelorInvoiceAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Unlike addressType and editType, a null stored under this key is accepted and
                // kept as null.
                ralbelorInvoiceAddress = bundle.get("ralbelorInvoiceAddress") as RalbelorInvoiceAddress?
            } else {
                ralbelorInvoiceAddress = null
            }

            val editType: EditProfileType
            if (bundle.containsKey("editType")) {
                if (!Parcelable::class.java.isAssignableFrom(EditProfileType::class.java) && !Serializable::class.java.isAssignableFrom(
                        EditProfileType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(EditProfileType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // As with addressType, a stored null throws, while an absent key defaults to NAME.
                editType = bundle.get("editType") as EditProfileType?
                    ?: throw IllegalArgumentException("Argument \"editType\" is marked as non-null but was passed a null value.")
            } else {
                editType = EditProfileType.NAME
            }

            // The values are passed positionally in constructor order, so the order here must
            // match the constructor's parameter order.
            return EditProfileFragmentArgs(showProgressHeader, addressType, hotel, ralbelorInvoiceAddress, editType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditProfileFragmentArgs) return false

        // Fields are compared one by one, and the first difference returns false.
        if (showProgressHeader != other.showProgressHeader) return false
        if (addressType != other.addressType) return false
        if (hotel != other.hotel) return false
        if (ralbelorInvoiceAddress != other.ralbelorInvoiceAddress) return false
        return editType == other.editType
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null fields adding 0, so
        // equal instances always produce equal hashes.
        var result = showProgressHeader.hashCode()
        result = 31 * result + addressType.hashCode()
        result = 31 * result + (hotel?.hashCode() ?: 0)
        result = 31 * result + (ralbelorInvoiceAddress?.hashCode() ?: 0)
        result = 31 * result + editType.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditProfileFragmentArgs(showProgressHeader=$showProgressHeader, addressType=$addressType, hotel=$hotel, ralbelorInvoiceAddress=$ralbelorInvoiceAddress, editType=$editType)"
    }
}

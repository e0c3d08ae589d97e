/*
 * Holds the edit-guest screen's navigation arguments, which are guest data and a float price
 * implication, and rebuilds them from a Bundle. It throws when a key is missing, when the guest is
 * null, or when the guest type is neither Parcelable nor Serializable.
 */
package editguest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import java.io.Serializable

data class EditGuestFragmentArgs(
    val guestData: EditGuestData, val priceImplications: Float
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGuestFragmentArgs {
            // Setting the class loader first lets the bundle unparcel EditGuestData using this
            // app's classes.
            bundle.classLoader = EditGuestFragmentArgs::class.java.classLoader
            val guestData: EditGuestData?
            if (!bundle.containsKey("guestData")) {
                throw IllegalArgumentException("Required argument \"guestData\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(EditGuestData::class.java) || Serializable::class.java.isAssignableFrom(
                    EditGuestData::class.java
                )
            ) {
                // get returns null when the key was stored with a null value, and the next check
                // turns that into an error.
                guestData = bundle.get("guestData") as EditGuestData?
                if (guestData == null) {
                    throw IllegalArgumentException("Argument \"guestData\" is marked as non-null but was passed a null value.")
                } else {
                    // The presence check is needed because getFloat would otherwise quietly return
                    // 0 for a missing key.
                    if (!bundle.containsKey("priceImplications")) {
                        throw IllegalArgumentException("Required argument \"priceImplications\" is missing and does not have an android:defaultValue")
                    } else {
                        val priceImplications = bundle.getFloat("priceImplications")
                        return EditGuestFragmentArgs(guestData, priceImplications)
                    }
                }
            } else {
                throw UnsupportedOperationException(EditGuestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}

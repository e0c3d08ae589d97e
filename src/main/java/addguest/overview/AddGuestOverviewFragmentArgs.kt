package addguest.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import java.io.Serializable

data class AddGuestOverviewFragmentArgs(
    val guestData: EditGuestData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddGuestOverviewFragmentArgs {
            // The class loader is set before any read so that the Parcelable or Serializable
            // EditGuestData stored in the bundle can be rebuilt with the app's own classes.
            bundle.classLoader = AddGuestOverviewFragmentArgs::class.java.classLoader
            val __guestData: EditGuestData?
            if (bundle.containsKey("guestData")) {
                // The check looks only at the EditGuestData type, not the stored value, so for
                // this type it always takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(EditGuestData::class.java) ||
                    Serializable::class.java.isAssignableFrom(EditGuestData::class.java)) {
                    // A value stored under the key that is not an EditGuestData fails this cast
                    // with a ClassCastException.
                    __guestData = bundle.get("guestData") as EditGuestData?
                } else {
                    throw UnsupportedOperationException(EditGuestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__guestData == null) {
                    throw IllegalArgumentException("Argument \"guestData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestData\" is missing and does not have an android:defaultValue")
            }
            return AddGuestOverviewFragmentArgs(__guestData)
        }
    }
}

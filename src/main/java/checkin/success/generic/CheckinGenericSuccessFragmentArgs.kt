/*
 * Rebuilds the navigation arguments from a Bundle and requires a non-null checkinStep value. A
 * missing key, an unsupported step type or a null value each throws instead of falling back to a
 * default.
 */
package checkin.success.generic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import java.io.Serializable

data class CheckinGenericSuccessFragmentArgs(
    val checkinStep: IxmeRenStep,
) : NavArgs {

		companion object {
			@JvmStatic
			fun fromBundle(bundle: Bundle): CheckinGenericSuccessFragmentArgs {
					// Set before reading so the bundle can resolve the IxmeRenStep class when
					// restoring it.
					bundle.classLoader = CheckinGenericSuccessFragmentArgs::class.java.classLoader
					val __key = "checkinStep"
					if (!bundle.containsKey(__key)) {
							throw IllegalArgumentException("Required argument \"checkinStep\" is missing and does not have an android:defaultValue")
					}
					// Rejects a step type that is neither Parcelable nor Serializable before the
					// untyped get and cast below.
					if (!Parcelable::class.java.isAssignableFrom(IxmeRenStep::class.java) && !Serializable::class.java.isAssignableFrom(IxmeRenStep::class.java)) {
							throw UnsupportedOperationException(IxmeRenStep::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
					}
					// The nullable cast lets a stored null through so that the explicit check
					// below can report it. A stored value of another type throws
					// ClassCastException here instead.
					val __value = bundle.get(__key) as IxmeRenStep?
					if (__value == null) {
							throw IllegalArgumentException("Argument \"checkinStep\" is marked as non-null but was passed a null value.")
					}
				return CheckinGenericSuccessFragmentArgs(__value)
			}
		}
	}

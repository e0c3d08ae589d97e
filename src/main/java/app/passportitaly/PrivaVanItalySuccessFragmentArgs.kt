/*
 * Navigation arguments of the Italian passport success screen. fromBundle reads the required
 * passportStep and throws on a missing key, on a type that is neither Parcelable nor Serializable,
 * or on a null value.
 */
package app.passportitaly

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import java.io.Serializable

data class PrivaVanItalySuccessFragmentArgs(
    val passportStep: IxmeRenStep,
) : NavArgs {

		companion object {
			@JvmStatic
			fun fromBundle(bundle: Bundle): PrivaVanItalySuccessFragmentArgs {
					// The class loader is set first so the bundle can rebuild an IxmeRenStep from
					// this app's classes.
					bundle.classLoader = PrivaVanItalySuccessFragmentArgs::class.java.classLoader
					val __key = "passportStep"
					if (!bundle.containsKey(__key)) {
							throw IllegalArgumentException("Required argument \"passportStep\" is missing and does not have an android:defaultValue")
					}
					// Enums pass this check, since every enum is Serializable.
					if (!Parcelable::class.java.isAssignableFrom(IxmeRenStep::class.java) && !Serializable::class.java.isAssignableFrom(IxmeRenStep::class.java)) {
							throw UnsupportedOperationException(IxmeRenStep::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
					}
					val __value = bundle.get(__key) as IxmeRenStep?
					if (__value == null) {
							throw IllegalArgumentException("Argument \"passportStep\" is marked as non-null but was passed a null value.")
					}
				return PrivaVanItalySuccessFragmentArgs(__value)
			}
		}
	}

/*
 * Reads the scanner fragment's three navigation arguments (document number, expiry date and date
 * of birth) from a Bundle into a typed NavArgs value. fromBundle checks each key in turn and
 * throws IllegalArgumentException at the first one that is absent or holds null, so callers must
 * supply all three as non-null strings. The values are passed through unchanged, and their format
 * is not checked here.
 */
package app.passport.scanner

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivaVanScannerFragmentArgs(
    val documentNumber: String,
    val expiryDate: String,
    val dateOfBirth: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivaVanScannerFragmentArgs {

            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PrivaVanScannerFragmentArgs::class.java.classLoader

            if (bundle.containsKey("documentNumber").not()) {
                throw IllegalArgumentException("Required argument \"documentNumber\" is missing and does not have an android:defaultValue")
            }
            // containsKey alone is not enough, because a key mapped to null passes it and is only
            // caught by this elvis.
            val documentNumber = bundle.getString("documentNumber") ?: throw  IllegalArgumentException("Argument \"documentNumber\" is marked as non-null but was passed a null value.")

            if (bundle.containsKey("expiryDate").not()) {
                throw IllegalArgumentException("Required argument \"expiryDate\" is missing and does not have an android:defaultValue")
            }
            val expiryDate = bundle.getString("expiryDate") ?: throw IllegalArgumentException("Argument \"expiryDate\" is marked as non-null but was passed a null value.")

            if (bundle.containsKey("dateOfBirth").not()) {
                throw IllegalArgumentException("Required argument \"dateOfBirth\" is missing and does not have an android:defaultValue")
            }
            val dateOfBirth = bundle.getString("dateOfBirth") ?: throw IllegalArgumentException("Argument \"dateOfBirth\" is marked as non-null but was passed a null value.")

            return PrivaVanScannerFragmentArgs(
                documentNumber = documentNumber,
                expiryDate = expiryDate,
                dateOfBirth = dateOfBirth
            )
        }
    }
}

/*
 * Builds the navigation requests that leave the PrivaVan camera screen: a plain start action, and
 * an action to the input screen that carries scanned document fields or a scanner error. The
 * factory methods hide the private data class, which packs its fields into a new Bundle each time
 * the navigation component reads its arguments.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Calendar
import resources.R

class PrivaVanCameraDirections {

    companion object Factory {
        fun getStartAction(): NavDirections = ActionOnlyNavDirections(R.id.privaVanCameraStartAction)
        /**
         * Every argument may be null, so a failed scan can pass only scannerError and a successful
         * scan only the document fields.
         */
        fun createInputAction(
            documentNumber: String?,
            expirationDate: Calendar?,
            birthDate: Calendar?,
            scannerError: String?
        ): NavDirections = ToPrivaVanInputAction(
            documentNumber = documentNumber,
            expirationDate = expirationDate,
            birthDate = birthDate,
            scannerError = scannerError
        )

    }

    private data class ToPrivaVanInputAction(
        val documentNumber: String? = null,
        val expirationDate: Calendar? = null,
        val birthDate: Calendar? = null,
        val scannerError: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionPrivaVanCameraToPrivaVanInput
        override val arguments: Bundle
            get() = Bundle().also {
                it.putString("documentNumber", this.documentNumber)
                // java.util.Calendar implements Serializable but not Parcelable, so this test
                // fails and the date goes through putSerializable; a null date is stored as a null
                // value under its key.
                if (Parcelable::class.java.isAssignableFrom(Calendar::class.java)) {
                    it.putParcelable("expirationDate", this.expirationDate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
                    it.putSerializable("expirationDate", this.expirationDate)
                }
                if (Parcelable::class.java.isAssignableFrom(Calendar::class.java)) {
                    it.putParcelable("birthDate", this.birthDate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Calendar::class.java)) {
                    it.putSerializable("birthDate", this.birthDate)
                }
                it.putString("scannerError", this.scannerError)
            }
    }
}

/*
 * Creates the navigation requests that leave the PrivaVan extra-info screen: a plain default
 * action, or an action to the scanner that carries the document number and both dates as strings.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.extrainfo

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

class PrivaVanExtraInfoDirections {

    companion object Factory {
        fun getDefaultAction(): NavDirections = ActionOnlyNavDirections(R.id.privaVanExtraInfoDefaultAction)
        fun createScannerAction(
            documentNumber: String,
            expiryDate: String,
            dateOfBirth: String): NavDirections =
            ToPassportScannerAction(
                documentNumber = documentNumber,
                expiryDate = expiryDate,
                dateOfBirth = dateOfBirth)
    }

    private data class ToPassportScannerAction(
        val documentNumber: String,
        val expiryDate: String,
        val dateOfBirth: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionPrivaVanExtraInfoToPrivaVanScanner
        /**
         * The Bundle is rebuilt on every read, and the receiving screen must read the keys
         * documentNumber, expiryDate and dateOfBirth by these exact names.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                it.putString("documentNumber", this.documentNumber)
                it.putString("expiryDate", this.expiryDate)
                it.putString("dateOfBirth", this.dateOfBirth)
            }
    }
}

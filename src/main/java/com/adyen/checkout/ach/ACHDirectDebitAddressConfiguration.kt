/*
 * A Parcelable choice of address collection for ACH direct debit: none, or a full address limited
 * to the listed country codes.
 */
package com.adyen.checkout.ach

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ACHDirectDebitAddressConfiguration : Parcelable {

    @Parcelize
    object None : ACHDirectDebitAddressConfiguration()

    @Parcelize
    data class FullAddress(val supportedCountryCodes: List<String>) :
        ACHDirectDebitAddressConfiguration()
}

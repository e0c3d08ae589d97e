/*
 * Turns reservation responses into RalbelorInvoiceAddress values, and turns such a value back into
 * a folio address update request. Both read mappers fill missing names, email and tax ids with
 * empty strings. They keep the address parts nullable and resolve the country from the debitor's
 * country code. The write path goes the other way: it replaces every null address part with an
 * empty string and sends the resolved country's code. A country code that was received but did not
 * resolve to a country is therefore sent back as an empty string. Apart from the injected
 * getCountry, no state is held between calls.
 */
package app.invoice.mapper

import app.masterdata.usecase.GetCountry
import app.tresult.getOrNull
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationBalanceEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationInvoiceAddressEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationInvoiceFolioAddressDebitorAddressRequestEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationInvoiceFolioAddressDebitorCompanyRequestEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationInvoiceFolioAddressDebitorRequestEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationInvoiceFolioAddressRequestEntity
import com.ralretia.app.domain.citizen.model.keep.Address
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID

/**
 * Converts both reservation response shapes into RalbelorInvoiceAddress and builds the folio address
 * update request. Country codes are resolved through getCountry, which is why the read mappers
 * suspend.
 */
class RalbelorInvoiceAddressMapper(
    private val getCountry: GetCountry
) {
    /**
     * Reads the debitor of the first folio only, and first() throws when folios is empty.
     * mayUpdateAddress is always false here, unlike in mapResponse.
     */
    suspend fun mapBalanceResponse(entity: ReservationBalanceEntity, reservationId: ReservationID.Ralbelor): RalbelorInvoiceAddress  {

        val folio = entity.folios.first()
        val folioId = folio.id
        val firstName = folio.debitor.firstName ?: ""
        val lastName = folio.debitor.name ?: ""
        val email = folio.debitor.email ?: ""
        val debitorAddress = folio.debitor.address
        val city = debitorAddress?.city
        val addressLine1 = debitorAddress?.addressLine1
        val addressLine2 = debitorAddress?.addressLine2
        val postalCode = debitorAddress?.postalCode
        // The country lookup runs only when a country code is present. Its result is unwrapped
        // with getOrNull, so country is nullable in both cases.
        val country = debitorAddress?.countryCode?.let { getCountry(it).getOrNull() }
        val state = debitorAddress?.regionCode
        val address = Address(
            city = city, zipCode = postalCode, country = country, addressLine1 = addressLine1, addressLine2 = addressLine2, state = state
        )
        // A missing company gives an empty name and an empty tax id. toDebitorCompanyRequest later
        // turns that pair back into no company block.
        val companyName = folio.debitor.company?.name ?: ""
        val companyTaxId = folio.debitor.company?.taxId ?: ""
        val taxId = folio.debitor.personalTaxId ?: ""

       return RalbelorInvoiceAddress(
            reservationId = reservationId,
            folioId = folioId,
            firstName = firstName,
            lastName = lastName,
            email = email,
            address = address,
            companyName = companyName,
            companyTaxId = companyTaxId,
            personalTaxId = taxId,
            mayUpdateAddress = false
        )
    }


    // No company block is sent when both company name and tax id are blank.
    private fun toDebitorCompanyRequest(address: RalbelorInvoiceAddress): ReservationInvoiceFolioAddressDebitorCompanyRequestEntity? =
        if (address.companyName.isBlank() && address.companyTaxId.isBlank()) null
        else ReservationInvoiceFolioAddressDebitorCompanyRequestEntity(
            name = address.companyName,
            taxId = address.companyTaxId
        )

    /**
     * Null address parts become empty strings, and reference is always empty. For example,
     * companyName "" with companyTaxId "" sends company = null, while companyName "X" with an
     * empty tax id sends a company with both fields.
     */
    fun toFolioAddressRequest(address: RalbelorInvoiceAddress, updateInProfile: Boolean): ReservationInvoiceFolioAddressRequestEntity {
        return ReservationInvoiceFolioAddressRequestEntity(
            debitor = ReservationInvoiceFolioAddressDebitorRequestEntity(
                email = address.email,
                firstName = address.firstName,
                lastName = address.lastName,
                reference = "",
                personalTaxId = address.personalTaxId,
                address = ReservationInvoiceFolioAddressDebitorAddressRequestEntity(
                    addressLine1 = address.address.addressLine1 ?: "",
                    addressLine2 = address.address.addressLine2 ?: "",
                    postalCode = address.address.zipCode ?: "",
                    city = address.address.city ?: "",
                    countryCode = address.address.country?.countryCode ?: "",
                    regionCode = address.address.state ?: ""
                ),
                company = toDebitorCompanyRequest(address)
            ),
            updateInProfile = updateInProfile
        )
    }

    /**
     * Unlike mapBalanceResponse, this takes the folio id from defaultFolioID and the last name
     * from lastName rather than name. A null isAllowed is treated as not allowed.
     */
    suspend fun mapResponse(entity: ReservationInvoiceAddressEntity, reservationId: ReservationID.Ralbelor): RalbelorInvoiceAddress {
        return RalbelorInvoiceAddress(
            reservationId = reservationId,
            folioId = entity.defaultFolioID,
            firstName = entity.debitor.firstName ?: "",
            lastName = entity.debitor.lastName ?: "",
            email = entity.debitor.email ?: "",
            address = Address(
                city = entity.debitor.address?.city,
                zipCode = entity.debitor.address?.postalCode,
                country = entity.debitor.address?.countryCode?.let {
                    // Each address field is read through the nullable address separately, so a
                    // missing address yields an Address with all parts null.
                    getCountry(
                        it
                    ).getOrNull()
                },
                addressLine1 = entity.debitor.address?.addressLine1,
                addressLine2 = entity.debitor.address?.addressLine2,
                state = entity.debitor.address?.regionCode
            ),
            companyName = entity.debitor.company?.name ?: "",
            companyTaxId = entity.debitor.company?.taxId ?: "",
            personalTaxId = entity.debitor.personalTaxId ?: "",
            mayUpdateAddress = entity.debitorUpdate.isAllowed ?: false
        )
    }

}

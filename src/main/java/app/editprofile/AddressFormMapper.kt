package app.editprofile

import app.subscription.domain.SubscriptionCustomerDetails
import com.ralretia.app.domain.citizen.model.keep.Address
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress

/**
 * Reads an edited address form back into the address it was opened with: the invoice address of a
 * stay, or the billing details of a subscription. Blank fields are stored as null (empty for the
 * subscription, whose fields are required), and surrounding spaces go.
 */
class AddressFormMapper {

    fun toInvoiceAddress(
        original: RalbelorInvoiceAddress,
        form: EditProfileSection.Address,
    ): RalbelorInvoiceAddress = original.copy(
        address = Address(
            city = form.italyMunicipality?.value?.name ?: form.city?.value.clean(),
            state = form.state?.value.clean(),
            addressLine1 = form.street.value.clean(),
            addressLine2 = original.address.addressLine2,
            zipCode = form.zipCode.value.clean(),
            country = form.country.value,
        ),
        companyName = form.companyName?.value?.trim().orEmpty(),
        companyTaxId = form.taxId?.value?.trim().orEmpty(),
        personalTaxId = form.personalTaxId?.value?.trim().orEmpty(),
    )

    fun toCustomerDetails(
        original: SubscriptionCustomerDetails,
        form: EditProfileSection.Address,
    ): SubscriptionCustomerDetails = original.copy(
        city = form.city?.value?.trim().orEmpty(),
        country = form.country.value,
        postalCode = form.zipCode.value?.trim().orEmpty(),
        street = form.street.value?.trim().orEmpty(),
    )

    private fun String?.clean(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
}

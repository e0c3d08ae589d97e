/*
 * Builds the profile screen's card models from a UserProfile, with fixed labels looked up through
 * Translate. mapToCardDisplay is the entry point: it builds the name, home, work, password and
 * privacy cards one after another. The address cards share formatAddressBlock and the add-or-edit
 * label helpers. Those helpers treat an address as empty only when the company is null or blank
 * and the address is null or blank. The two public createWorkCard overloads build the work card
 * from either profile fields or an invoice address.
 */
package mapper4

import cards.BookerCardModel
import com.ralretia.app.domain.citizen.model.keep.Address
import com.ralretia.app.domain.citizen.model.keep.isNullOrBlank
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import editprofile.validation.ProfileCardsDisplay
import app.mapper4.AddressFormatter
import privacy.usecase.GetPrivacyRequestUrl
import resources.Strings
import app.tresult.getOrNull
import text.formatFullName
import app.translate.Translate
import app.profile.UserProfile

class ProfileMapper(
    private val translate: Translate,
    private val addressFormatter: AddressFormatter,
    private val getPrivacyRequestUrl: GetPrivacyRequestUrl,
) {

    private suspend fun createChangePasswordCard(): BookerCardModel {
        // The body is a fixed masked string, so no password value ever reaches the card.
        return BookerCardModel(
            title = translate.translate("profile.password_title"),
            body = "* * * * * * *",
            buttonText = translate.translate("profile.password_edit_button")
        )
    }

    private suspend fun createHomeCard(profile: UserProfile): BookerCardModel {
        // The hint icon depends only on homeAddress being null, but the button label uses
        // isNullOrBlank, so a blank non-null address gets the add label without the icon.
        return BookerCardModel(
            title = translate.translate("profile.home_address_header"),
            body = formatAddressBlock(profile.homeAddress),
            buttonText = createEditOrAddLabelForAddress(profile.homeAddress),
            customHintIcon = getMissingAddressIcon(profile.homeAddress)
        )
    }

    private suspend fun createNameCard(profile: UserProfile): BookerCardModel {

        // The title joins first and last name with one space before formatting. A missing email
        // becomes an empty body, while phoneNumber is passed on even when null.
        return BookerCardModel(
            title = formatFullName(
                "${profile.firstName} ${profile.lastName}",
            ),
            body = profile.email.orEmpty(),
            bodyExtra = profile.phoneNumber,
            buttonText = translate.translate("profile.edit_button")
        )
    }

    /**
     * uri is whatever getOrNull yields from the privacy URL result, so the card has no link when
     * that call gives no value.
     */
    private suspend fun createPrivacyCard(): BookerCardModel =
        BookerCardModel(
            title = translate.translate("profile.privacy.title"),
            body = translate.translate("profile.privacy.body"),
            buttonText = translate.translate("profile.privacy.button"),
            uri = getPrivacyRequestUrl.invoke().getOrNull()
        )

    suspend fun mapToCardDisplay(
        profile: UserProfile,
    ): ProfileCardsDisplay {
        return ProfileCardsDisplay(
            nameCard = createNameCard(profile),
            homeCard = createHomeCard(profile),
            workCard = createWorkCard("profile.work_address_header", profile),
            changePasswordCard = createChangePasswordCard(),
            privacyCard = createPrivacyCard()
        )
    }

    private suspend fun formatAddressBlock(address: Address?, company: String? = null): String {
        return when {
            // company?.isBlank() != false is true for a null company as well as a blank one. For
            // example, company "Acme" with a null address skips this branch and gives "Acme\n",
            // trimmed to "Acme".
            company?.isBlank() != false && address.isNullOrBlank() -> translate.translate("profile.empty_address")
            else -> "${(company ?: "")}\n${address?.let { addressFormatter.format(it) } ?: ""}".trim()
        }
    }

    private suspend fun createEditOrAddLabel(
        address: Address?,
        company: String?
    ): String {
        return when {
            // Uses the same emptiness test as formatAddressBlock, so an "add" button appears
            // exactly when the body shows the empty-address text.
            company?.isBlank() != false && address.isNullOrBlank() -> translate.translate(
                "profile.address_add_button"
            )

            else -> translate.translate("profile.edit_button")
        }
    }

    private suspend fun createEditOrAddLabelForAddress(address: Address?): String {
        return when {
            address.isNullOrBlank() -> translate.translate("profile.address_add_button")
            else -> translate.translate("profile.edit_button")
        }
    }

    /**
     * Only null counts as missing here; a blank address still gets no icon.
     */
    private fun getMissingAddressIcon(address: Address?):Int? = if(address == null){
        Strings.missingAddressIcon
    }else{
        null
    }

    suspend fun createWorkCard(
        headerKey: String,
        address: RalbelorInvoiceAddress,
        actionText: String? = null,
        accessibilityAction: String? =null,
    ): BookerCardModel {
        // A null result removes both the button text and its accessibility label. An explicit
        // actionText takes priority over the computed add-or-edit label.
        val cardOption = when {
            !address.mayUpdateAddress -> null
            actionText != null -> actionText
            else -> createEditOrAddLabel(
                address.address,
                address.companyName
            )
        }

        return BookerCardModel(
            title = translate.translate(headerKey),
            body = formatAddressBlock(address.address, address.companyName),
            buttonText = cardOption,
            buttonAccessibilityLabel = if (cardOption != null) accessibilityAction else null,
            customHintIcon = getMissingAddressIcon(address.address),
            invoiceAddress = address
        )
    }

    /**
     * Unlike the invoice overload, this card always has a button and passes accessibilityAction
     * through unchanged.
     */
    suspend fun createWorkCard(
        headerKey: String,
        profile: UserProfile,
        actionText: String? = null,
        accessibilityAction: String? =null,
    ) : BookerCardModel {

        return BookerCardModel(
            title = translate.translate(headerKey),
            body = formatAddressBlock(profile.workAddress, profile.company),
            buttonText = actionText ?: createEditOrAddLabel(
                profile.workAddress,
                profile.company
            ),
            buttonAccessibilityLabel = accessibilityAction,
            customHintIcon = getMissingAddressIcon(profile.workAddress)
        )
    }

    private companion object

}

/*
 * Turns domain lists of countries, genders and municipalities into ValbeNexState values for a
 * generic selection screen, with all visible text resolved through translate. Each data method
 * picks a title, wraps every input item in a ValbeNexDataItem that keeps the selection type and
 * the original model, and returns a Data state carrying the caller's onAction callback. Error and
 * loading states come from separate methods.
 */
package app.selection.mapper

import android.content.Context
import app.dialog.DialogType
import app.error.FullScreenErrorDisplayMapper
import app.valbenex.ValbeNexConfigs
import app.keycard.viewmodel.findDrawableId
import app.keycard.viewmodel.toFlagResourceName
import app.municipality.model.Municipality
import app.translate.Translate
import app.gender.model.Gender
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import generic.selection.ValbeNexBottomDisplay
import generic.selection.ValbeNexDataItem
import generic.selection.ValbeNexAction
import generic.selection.ValbeNexState

/**
 * Holds only its two constructor dependencies and no mutable state, so its methods can be called
 * in any order and more than once.
 */
class ValbeNexDisplayMapper(
    private val translate: Translate,
    private val fullScreenErrorDisplayMapper: FullScreenErrorDisplayMapper
) {

    /**
     * The caller's onClose becomes the close-button handler of a full-screen error built for the
     * dismissed dialog type.
     */
    suspend fun mapError(onClose: () -> Unit) = ValbeNexState.Error(
        fullScreenErrorDisplayMapper.map(
            type = DialogType.DismissedDialogType,
            onCloseButtonClicked = onClose
        )
    )

    suspend fun mapCountries(
        type: ValbeNexType,
        items: List<Country>,
        onAction: (ValbeNexAction) -> Unit,
        context: Context
    ): ValbeNexState.Data {
        // Three country types have their own title keys; any other type falls back to the generic
        // choose-country title.
        val title = when (type) {
            ValbeNexType.COUNTRY_RESIDENCE -> translate.translate("list_page.country_of_residence.title")
            ValbeNexType.COUNTRY_BIRTH -> translate.translate("list_page.country_of_birth.title")
            ValbeNexType.PHONE_COUNTRY -> translate.translate("choosecountrycode.title")
            else -> translate.translate("choosecountry.title")
        }
        // Each item keeps the Country as its model, so an action on it can hand back the chosen
        // country. The calling code is shown only for PHONE_COUNTRY, and the flag drawable is
        // looked up through the context by a resource name derived from the country.
        val data = items.map { country ->
            ValbeNexDataItem(
                type = type,
                model = country,
                displayText = country.name,
                smallDisplayText = if (type == ValbeNexType.PHONE_COUNTRY) country.callingCode else null,
                startImage = context.findDrawableId(country.toFlagResourceName())
            )
        }
        // Only the visible placeholder gets the magnifier emoji prefix; the accessible label below
        // is the plain translated text.
        val searchPlaceholder = "🔍 " + translate.translate("list_page.search.placeholder")
        val accessibilityHint = translate.translate("accessibility.select_country.search_label")

        return ValbeNexState.Data(
            title = title,
            searchLabel = searchPlaceholder,
            dataItems = data,
            onAction = onAction,
            accessibleSearchLabel = accessibilityHint
        )
    }

    /**
     * No search label is set here, unlike the country and municipality lists, and a bottom
     * disclaimer is attached instead.
     */
    suspend fun mapGenders(
        type: ValbeNexType,
        items: List<Gender>,
        onAction: (ValbeNexAction) -> Unit,
    ): ValbeNexState.Data {
        val title = translate.translate("list_page.gender.title")
        // Item text is the translation of each gender's own key, not a fixed name.
        val data = items.map { gender ->
            ValbeNexDataItem(
                type = type,
                model = gender,
                displayText = translate.translate(gender.translationKey),
                smallDisplayText = null,
                startImage = null
            )
        }
        // The disclaimer keys are used exactly as spelled, so they must match the translation
        // entries character for character.
        val bottomData = ValbeNexBottomDisplay(
            header = translate.translate("list_page.italy.gender_disclainer.title"),
            text = translate.translate("list_page.italy.gender_disclainer.description"),
        )
        return ValbeNexState.Data(
            title = title,
            searchLabel = null,
            dataItems = data,
            onAction = onAction,
            bottomDisplay = bottomData
        )
    }

    /**
     * Not suspending: the loading display always comes from the country-of-birth config, whatever
     * list is being loaded.
     */
    fun loadingState(): ValbeNexState.Loading {
        val title = ValbeNexConfigs.countryOfBirthSelection()
        return ValbeNexState.Loading(display = title)
    }

    suspend fun mapMunicipalities(
        type: ValbeNexType,
        items: List<Municipality>,
        onAction: (ValbeNexAction) -> Unit,
    ): ValbeNexState.Data {
        // Any type outside the three municipality types gets an empty title rather than an error.
        val title = when (type) {
            ValbeNexType.ITALY_MUNICIPALITY_DOCUMENT ->
                translate.translate("list_page.document_issuer_municipality.title")

            ValbeNexType.ITALY_MUNICIPALITY_BIRTH ->
                translate.translate("list_page.municipality_of_birth.title")

            ValbeNexType.ITALY_MUNICIPALITY_INVOICE ->
                translate.translate("list_page.invoice_municipality.title")

            else -> ""
        }
        val data = items.map { municipality ->
            ValbeNexDataItem(
                type = type,
                model = municipality,
                displayText = municipality.municipalityDisplayName,
                smallDisplayText = null,
                startImage = null
            )
        }
        val searchPlaceholder = "🔍 " + translate.translate("list_page.search.placeholder")
        return ValbeNexState.Data(
            title = title,
            searchLabel = searchPlaceholder,
            dataItems = data,
            onAction = onAction
        )
    }

    suspend fun mapProvinces(
        type: ValbeNexType,
        items: List<Municipality>,
        onAction: (ValbeNexAction) -> Unit
    ): ValbeNexState.Data {
        val title = translate.translate("list_page.province_of_residence.title")

        // distinctBy keeps the first municipality for each province code in list order; codes A,
        // B, A give two items, the first A entry and B.
        val distinctProvinces = items.distinctBy { it.provinceCode }
        // The model stays a Municipality, so a selected province is reported through that
        // municipality while provinceName is shown.
        val data = distinctProvinces.map { municipality ->
            ValbeNexDataItem(
                type = type,
                model = municipality,
                displayText = municipality.provinceName,
                smallDisplayText = null,
                startImage = null
            )
        }
        val searchPlaceholder = "🔍 " + translate.translate("list_page.search.placeholder")
        return ValbeNexState.Data(
            title = title,
            searchLabel = searchPlaceholder,
            dataItems = data,
            onAction = onAction
        )
    }

    companion object
}

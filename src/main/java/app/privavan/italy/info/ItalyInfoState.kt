package app.privavan.italy.info

import com.ralretia.app.domain.privavan.model.keep.ItalySelectableField

/** One selectable field: its label, the value picked so far, and the action that opens its list. */
data class ItalyInfoField(
    val label: String,
    val value: ItalySelectableField?,
    val action: PrivaVanItalyInfoAction,
)

/** The Italian guest-data screen. A null optional field is not shown. */
data class ItalyInfoState(
    val title: String,
    val subtitle: String,
    val countryOfBirth: ItalyInfoField,
    val countryOfResidence: ItalyInfoField,
    val provinceOfResidence: ItalyInfoField?,
    val gender: ItalyInfoField,
    val municipalityOfBirth: ItalyInfoField?,
    val documentIssuer: ItalyInfoField?,
    val note: String,
    val buttonText: String,
    val buttonEnabled: Boolean,
    val onAction: (PrivaVanItalyInfoAction) -> Unit,
)

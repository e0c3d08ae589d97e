package app.privavan.italy.info

/** A tap on the Italian guest-data screen: one per selectable field, and Continue. */
sealed class PrivaVanItalyInfoAction {
    object GenderAction : PrivaVanItalyInfoAction()
    object CountryOfBirthAction : PrivaVanItalyInfoAction()
    object CountryOfResidenceAction : PrivaVanItalyInfoAction()
    object ProvinceOfResidenceAction : PrivaVanItalyInfoAction()
    object DocumentIssuerAction : PrivaVanItalyInfoAction()
    object MunicipalityOfBirthAction : PrivaVanItalyInfoAction()
    object ContinueAction : PrivaVanItalyInfoAction()
}

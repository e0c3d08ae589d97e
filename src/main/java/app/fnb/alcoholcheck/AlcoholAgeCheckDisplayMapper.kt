package app.fnb.alcoholcheck

import app.translation.InstantTranslate
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import installdialog.InstantInstallDialogContent

class AlcoholAgeCheckDisplayMapper(private val translate: InstantTranslate) {
    /**
     * The "[AGE]" placeholder in the title is filled with the outlet's legal drinking age. The four texts
     * are translated one after another.
     */
    suspend fun map(menuInfo: TorbeRoSelectedOutletMenuInfo) = InstantInstallDialogContent(
        title = translate(
            "fnb.item_detail.alcohol_age_check.title",
            "[AGE]" to menuInfo.outletMenu.outlet.legalDrinkingAge.toString()
        ),
        subtitle = translate("fnb.item_detail.alcohol_age_check.description"),
        primaryButtonText = translate("fnb.item_detail.alcohol_age_check.yes"),
        secondaryButtonText = translate("fnb.item_detail.alcohol_age_check.no")
    )

    private companion object
}

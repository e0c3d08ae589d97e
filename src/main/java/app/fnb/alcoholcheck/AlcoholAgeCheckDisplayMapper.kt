package app.fnb.alcoholcheck

import app.translation.InstantTranslate
import dining.torbero.TorbeRoSelectedOutletMenuInfo
import installdialog.InstantInstallDialogContent

internal class AlcoholAgeCheckDisplayMapper(private val translate: InstantTranslate) {
    /**
     * The "[AGE]" placeholder in the title is filled with the outlet's alcoholAge. The four texts
     * are translated one after another.
     */
    suspend fun map(menuInfo: TorbeRoSelectedOutletMenuInfo) = InstantInstallDialogContent(
        title = translate(
            translationKey = "fnb.item_detail.alcohol_age_check.title",
            placeholder = arrayOf("[AGE]" to menuInfo.outletMenu.outlet.alcoholAge.toString())
        ),
        content = translate("fnb.item_detail.alcohol_age_check.description"),
        yesText = translate("fnb.item_detail.alcohol_age_check.yes"),
        noText = translate("fnb.item_detail.alcohol_age_check.no")
    )

    private companion object
}

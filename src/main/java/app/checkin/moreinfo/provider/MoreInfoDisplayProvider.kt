/*
 * Builds the texts of the check-in more-info screen, which MoreInfoViewModel.init posts to its
 * state.
 */
package app.checkin.moreinfo.provider

import app.checkin.moreinfo.display.MoreInfoDisplayState
import app.translate.Translate

class MoreInfoDisplayProvider(
    private val translate: Translate,
) {

    /**
     * The translations are fetched one after another, in argument order, each suspending until its
     * text is ready. The two passport texts are fetched only when passportRequired is true;
     * otherwise no call is made for them and both fields are null.
     */
    suspend fun getDisplayState(passportRequired: Boolean): MoreInfoDisplayState =
        MoreInfoDisplayState(
            hint = translate.translate("checkin.more_info.hint"),
            infoTitle = translate.translate("checkin.more_info.title"),
            passportTitle = if (passportRequired) translate.translate("checkin.more_info.passport.title") else null,
            passportInfo = if (passportRequired) translate.translate("checkin.more_info.passport.body") else null,
            infoTitleBag = translate.translate("checkin.more_info.bag.title"),
            infoBody = translate.translate("checkin.more_info.body"),
            infoTitleTravel = translate.translate("checkin.more_info.travel.title"),
            infoBodyTravel = translate.translate("checkin.more_info.travel.body"),
            mandatoryBody = translate.translate("checkin.more_info.mandatory.body"),
        )
}

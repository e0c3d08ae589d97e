/*
 * Supplies the footer of the per-day housekeeping screen: the do-not-disturb and questions texts
 * are looked up by translation key and each is passed through toBoldHtml before being wrapped.
 */
package housekeeping6

import app.housekeeping.HousekeepingPerDayFooterDisplay
import app.translate.Translate
import app.ui.extensions.toBoldHtml

class HousekeepingPerDayFooterDisplayMapper(
    private val translate: Translate
) {

    suspend fun map(): HousekeepingPerDayFooterDisplay =
        HousekeepingPerDayFooterDisplay(
            housekeepingDoNotDisturb = translate.translate("housekeeping_per_day.do_not_disturb_info")
                .toBoldHtml(),
            housekeepingQuestions = translate.translate("housekeeping_per_day.questions_info")
                .toBoldHtml()
        )

    companion object {}
}

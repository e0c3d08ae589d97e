/*
 * Builds the fixed list of dashboard tabs by pairing each page type with a title translated from
 * its key. The list keeps the order written here: home, reservations, booking, discover, profile.
 */
package app.dashboard.mapper

import app.translate.Translate
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import dashboard.state.DashboardPage

class DashboardPagesDisplayProvider(
    private val translate: Translate
) {

    /**
     * Every call translates all five titles again, and nothing here caches them.
     */
    suspend fun provide(): List<DashboardPage> = listOf(
        DashboardPage(
            type = DashboardPageType.HOME,
            title = translate.translate("convenience.tab_title")
        ),
        DashboardPage(
            type = DashboardPageType.RESERVATIONS,
            title = translate.translate("stays.tab_title")
        ),
        DashboardPage(
            type = DashboardPageType.BOOKING,
            title = translate.translate("booking.tab_title")
        ),
        DashboardPage(
            type = DashboardPageType.DISCOVER,
            title = translate.translate("experience.tab_title")
        ),
        DashboardPage(
            type = DashboardPageType.PROFILE,
            title = translate.translate("my_ralretia.tab_title")
        )
    )

    companion object

}

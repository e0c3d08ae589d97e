/*
 * Builds the pull-to-refresh display for the open balance texts. It has one item with a loading
 * title, a success title and the animation file refresh/pull2refresh-money.json, and two colours
 * from Colors.
 */
package reservations

import com.ralretia.app.common_presentation.ui.components.refresh.model.PullToRefreshItem
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay
import app.resources2.Colors
import app.translate.Translate

class ReservationBalanceRefreshProvider(private val translate: Translate) {

    suspend fun provide(): RefreshDisplay {

        // One item only, and both titles are translated without format arguments.
        val pullRefreshItems = listOf(
                PullToRefreshItem(
                        translate.translate("open_balance.pull_to_refresh.loading_title", *emptyArray()),
                        translate.translate("open_balance.pull_to_refresh.success_title", *emptyArray()),
                        "refresh/pull2refresh-money.json")
        )

        // A new list and display are built on every call, so nothing from an earlier call is
        // reused.
        return RefreshDisplay(pullRefreshItems, Colors.refreshPrimary, Colors.refreshSecondary)
    }

    private companion object

}

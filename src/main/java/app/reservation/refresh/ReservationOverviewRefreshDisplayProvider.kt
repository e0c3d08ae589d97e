package app.reservation.refresh

import app.translate.Translate
import com.ralretia.app.common_presentation.ui.components.refresh.model.PullToRefreshItem
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay

/**
 * Provides resources required for rendering "pull to refresh" animations.
 *
 * This class aggregates media resources and localized strings.
 */
class ReservationOverviewRefreshDisplayProvider(private val translate: Translate) {
    companion object {}

    /**
     * Builds the two pull-to-refresh items from translated titles and their
     * animation assets in the "refresh" subdirectory.
     */
    suspend fun getDisplay(): RefreshDisplay {

        // Each item pairs a loading title with a success title and one animation file; the four
        // translations are fetched one after another.
        val title1 = translate.translate("reservation_overview.pull_to_refresh.loading_title")
        val subtitle1 = translate.translate("reservation_overview.pull_to_refresh.success_title")
        val item1 = PullToRefreshItem(title1, subtitle1, "refresh/pull2refresh-champagne.json")

        val title2 = translate.translate("reservation_overview.pull_to_refresh.loading_title_two")
        val subtitle2 = translate.translate("reservation_overview.pull_to_refresh.success_title_two")
        val item2 = PullToRefreshItem(title2, subtitle2, "refresh/pull2refresh-sunglasses.json")

        // Exactly two items are always returned, in this fixed order.
        return RefreshDisplay(listOf(item1, item2))
    }

}

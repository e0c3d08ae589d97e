/*
 * Assembles the pull-to-refresh display as a list of two items. Each item pairs a translated
 * loading title with a translated done subtitle and an animation asset path. The four translations
 * are awaited one after another before the list is built.
 */
package app.checkin.overview

import com.ralretia.app.common_presentation.ui.components.refresh.model.PullToRefreshItem
import com.ralretia.app.common_presentation.ui.components.refresh.model.RefreshDisplay
import app.translate.Translate

class CheckinOverviewPullRefreshDisplayProvider(private val translate: Translate) {

    private companion object {}

    suspend fun provide(): RefreshDisplay {
        val champagneTitle = translate.translate(
            key = "checkin.details.pull_refresh_loading.one"
        )
        val champagneSubtitle =  translate.translate(
            key = "checkin.details.pull_refresh_done.one"
        )
        val sunglassesTitle = translate.translate(
            key = "checkin.details.pull_refresh_loading.two"
        )
        val sunglassesSubtitle = translate.translate(
            key = "checkin.details.pull_refresh_done.two"
        )
        // Keys ending in .one feed the first, champagne item and keys ending in .two feed the
        // second, sunglasses item. List order fixes item order, and each item carries its JSON
        // path under refresh/ as referenceJsonForCaching.
        return RefreshDisplay(
            properties = listOf(
                PullToRefreshItem(
                    title = champagneTitle,
                    subtitle = champagneSubtitle,
                    referenceJsonForCaching = "refresh/pull2refresh-champagne.json"
                ),
                PullToRefreshItem(
                    title = sunglassesTitle,
                    subtitle = sunglassesSubtitle,
                    referenceJsonForCaching = "refresh/pull2refresh-sunglasses.json"
                )
            )
        )
    }
}

/*
 * Builds the launch content in a fixed order: it picks a caching strategy from connectivity, loads
 * the service announcement, and only then initializes localization. If the announcement fails to
 * load, it returns at once with no announcement and the exception. If the announcement blocks the
 * app, it returns without initializing localization.
 */
package app.domain.content

import app.announcement.model.AppBlocked
import app.announcement.model.AppUpdate
import app.announcement.model.UpdatedLaunchContent
import cache.CachingStrategy
import network.NetworkStatus
import app.tresult.TResult
import app.translate.LocalizationInitUseCase

class GetUpdatedLaunchContent(
    private val connectivityService: NetworkStatus,
    private val getServiceAnnouncement: GetServiceAnnouncement,
    private val initLocalization: LocalizationInitUseCase,
) {

    suspend operator fun invoke(
    ): UpdatedLaunchContent {
        // The strategy is chosen by isConnected at call time: OnlineFirst when connected,
        // OfflineFirst otherwise.
        val strategy = if (connectivityService.isConnected()) CachingStrategy.OnlineFirst else CachingStrategy.OfflineFirst
        val announcementResult = getServiceAnnouncement.invoke(strategy)
        val announcement = when (announcementResult) {
            is TResult.Success -> announcementResult.value
            is TResult.Failure -> return UpdatedLaunchContent(null, announcementResult.exception)
        }
        // && binds tighter than ||, so this reads AppBlocked or (an AppUpdate that is required);
        // an optional update falls through to localization.
        if (announcement is AppBlocked || announcement is AppUpdate && announcement.isRequired) {
            return UpdatedLaunchContent(announcement)
        }
        // A localization failure does not drop the announcement; it is returned together with the
        // exception.
        return when (val result = initLocalization.initLocalization()) {
            // wait for language sync
            is TResult.Success -> UpdatedLaunchContent(announcement)
            is TResult.Failure -> UpdatedLaunchContent(announcement, result.exception)
        }
    }
}

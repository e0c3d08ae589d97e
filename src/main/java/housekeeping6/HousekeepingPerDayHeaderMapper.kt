/*
 * Builds the per-day housekeeping header display: the caller's flags go into the display as given,
 * and every text field is filled with a translation looked up by a fixed key. Only canSwitchAll
 * changes which strings are fetched.
 */
package housekeeping6

import app.housekeeping.HousekeepingPerDayHeaderDisplay
import app.translate.Translate

class HousekeepingPerDayHeaderMapper(private val translate: Translate) {

    /**
     * Each translate call suspends, and Kotlin evaluates arguments left to right, so the lookups
     * run one after another in the order written. An exception from any lookup ends the whole
     * mapping.
     */
    suspend fun map(
        isOptedIn: Boolean,
        housekeepingEnabled: Boolean,
        isFragmentRoot: Boolean,
        movementSupported: Boolean,
        canSwitchAll: Boolean,
    ): HousekeepingPerDayHeaderDisplay {
        // When canSwitchAll is false no lookup is made, and the display gets a null switchTitle.
        val booleanSwitchTitle =
            if (canSwitchAll) translate.translate("housekeeping_per_day.switch_title.enabled") else null
        // isFragmentRoot becomes isRootFragment, and movementSupported decides whether the
        // more-information button is shown; the other two flags pass straight through.
        return HousekeepingPerDayHeaderDisplay(
            housekeepingOptIn = isOptedIn,
            housekeepingEnabled = housekeepingEnabled,
            switchTitle = booleanSwitchTitle,
            isRootFragment = isFragmentRoot,
            moreInfoButton = translate.translate("housekeeping_per_day.more_info_button.title"),
            environment = translate.translate("housekeeping_per_day.environment"),
            environmentEmoji = translate.translate("housekeeping_per_day.environment_emoji"),
            headerDescription = translate.translate("housekeeping_per_day.description"),
            headerTitle = translate.translate("housekeeping_per_day.title"),
            movementSupported = movementSupported,
            scheduleTitle = translate.translate("housekeeping_per_day.schedule_title"),
            cleaningInfoButton = translate.translate("housekeeping_per_day.cleaning_info_button.title"),
        )
    }

    companion object {
        const val NO_DATES = 8
    }
}

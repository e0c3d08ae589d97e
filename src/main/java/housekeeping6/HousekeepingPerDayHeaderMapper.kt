package housekeeping6

import app.housekeeping.HousekeepingPerDayHeaderDisplay
import app.translate.Translate

class HousekeepingPerDayHeaderMapper(private val translate: Translate) {

    suspend fun map(
        isOptedIn: Boolean,
        housekeepingEnabled: Boolean,
        isFragmentRoot: Boolean,
        movementSupported: Boolean,
        canSwitchAll: Boolean,
    ): HousekeepingPerDayHeaderDisplay {
        // The switch title is null unless canSwitchAll is true; every other text is looked up
        // again on each call.
        val booleanSwitchTitle =
            if (canSwitchAll) translate.translate("housekeeping_per_day.switch_title.enabled") else null
        // isFragmentRoot becomes isLastScreen, and movementSupported decides whether the
        // more-information button is shown; the other two flags pass straight through.
        return HousekeepingPerDayHeaderDisplay(
            liveHousekeepingStatus = isOptedIn,
            booleanSwitch = housekeepingEnabled,
            booleanSwitchTitle = booleanSwitchTitle,
            isLastScreen = isFragmentRoot,
            viewMoreInformationButtonTitle = translate.translate("housekeeping_per_day.more_info_button.title"),
            environmentTitle = translate.translate("housekeeping_per_day.environment"),
            environmentEmoji = translate.translate("housekeeping_per_day.environment_emoji"),
            description = translate.translate("housekeeping_per_day.description"),
            title = translate.translate("housekeeping_per_day.title"),
            showViewMoreInformationButton = movementSupported,
            scheduleTitle = translate.translate("housekeeping_per_day.schedule_title"),
            viewCleanInformationButtonTitle = translate.translate("housekeeping_per_day.cleaning_info_button.title"),
        )
    }

    companion object {
        const val NO_DATES = 8
    }
}

package com.ralretia.app.presentation.ui.housekeeping_daily

import housekeeping3.HousekeepingPerDayAttribute
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.housekeeping.HousekeepingPerDayDisplay
import app.housekeeping.HousekeepingPerDayFooterDisplay
import app.housekeeping.HousekeepingPerDayHeaderDisplay
import app.housekeeping.HousekeepingPerDayScheduleDisplay
import models.HousekeepingPerDayFooterModel_
import models.HousekeepingPerDayHeaderModel_
import models.HousekeepingPerDayScheduleItemModel_

class HousekeepingDayController(
    private val onDaySwitched: (HousekeepingPerDayAttribute) -> Unit,
    private val switchAll: (Boolean) -> Unit,
    private val openInfo: () -> Unit,
) : TypedEpoxyController<HousekeepingPerDayDisplay>() {

    /**
     * Models are added in display order: header, then days, then footer.
     */
    override fun buildModels(data: HousekeepingPerDayDisplay) {
        // The header and every day row take the same switchesLoading flag, so they show loading
        // together.
        header(
            data.header,
            data.switchesLoading,
        )

        // A day's list position is its model id. Inserting or removing a day shifts the ids of all
        // later days.
        data.schedule.forEachIndexed { id, item ->
            day(item, id, data.switchesLoading)
        }

        footer(data.footer)
    }

    private fun ModelCollector.day(
        day: HousekeepingPerDayScheduleDisplay,
        id: Int,
        isLoading: Boolean,
    ) {
        add(
            HousekeepingPerDayScheduleItemModel_()
                .modelIds(id)
                .display(day)
                .loading(isLoading)
                .onSelected(onDaySwitched)
        )
    }

    private fun ModelCollector.footer(display: HousekeepingPerDayFooterDisplay) {
        // Fixed string ids are used because there is exactly one header and one footer.
        add(
            HousekeepingPerDayFooterModel_()
                .modelId("footer")
                .display(display)
        )
    }

    private fun ModelCollector.header(
        display: HousekeepingPerDayHeaderDisplay,
        isLoading: Boolean,
    ) {
        add(
            HousekeepingPerDayHeaderModel_()
                .modelId("header")
                .loading(isLoading)
                .display(display)
                .onLoadingChanged(switchAll)
                .onAction(openInfo)
        )
    }
}

/*
 * Renders the per-day housekeeping screen as an Epoxy list built from one
 * HousekeepingPerDayDisplay: a header, one row per schedule entry, then a footer. The three
 * constructor callbacks are not called here; they are attached to the models so that header and
 * row interactions reach the owner. The single switchesLoading flag goes to the header and to
 * every day row, so all switches show the same loading state.
 */
package com.ralretia.app.presentation.ui.housekeeping_daily

import housekeeping3.HousekeepingPerDayAttribute
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.housekeeping.HousekeepingPerDayDisplay
import app.housekeeping.HousekeepingPerDayFooterDisplay
import app.housekeeping.HousekeepingPerDayHeaderDisplay
import app.housekeeping.HousekeepingPerDayScheduleDisplay
import app.housekeeping2.HousekeepingPerDayFooterModel as HousekeepingPerDayFooterModel_
import app.housekeeping2.HousekeepingPerDayHeaderModel as HousekeepingPerDayHeaderModel_
import app.housekeeping2.HousekeepingPerDayScheduleItemModel as HousekeepingPerDayScheduleItemModel_

class HousekeepingDayController(
    private val onDaySwitched: (HousekeepingPerDayAttribute) -> Unit,
    private val switchAll: (Boolean) -> Unit,
    private val openInfo: () -> Unit,
) : TypedEpoxyController<HousekeepingPerDayDisplay>() {

    /**
     * Models appear in the order they are added, so the header must be added first and the footer
     * last.
     */
    override fun buildModels(data: HousekeepingPerDayDisplay) {
        header(
            data.housekeepingHeader,
            data.switchesLoading,
        )

        // The list index is used as the row id, so a day's identity follows its position in the
        // schedule rather than its content.
        data.housekeepingSchedule.forEachIndexed { id, item ->
            day(item, id, data.switchesLoading)
        }

        footer(data.housekeepingFooter)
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
                .onSelected(this@HousekeepingDayController.onDaySwitched)
        )
    }

    private fun ModelCollector.footer(display: HousekeepingPerDayFooterDisplay) {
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
                .onLoadingChanged(this@HousekeepingDayController.switchAll)
                .onAction(this@HousekeepingDayController.openInfo)
        )
    }
}

/*
 * Turns a list of reservation headers into Epoxy models, one model per entry, in list order.
 * buildModels picks a builder for each header subtype, and each builder sets the model's id, wires
 * the callbacks passed to the constructor, binds the header and adds the model. Book and import
 * clicks go to onBookClicked and onImportClicked, and reservation clicks go to
 * onReservationClicked. Epoxy ids come from each header's hashCode, so equal headers get the same
 * id.
 */
package com.ralretia.app.presentation.ui.reservation.overview

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.ui.reservation2.ReservationClickInfo
import app.ui.reservation2.ReservationListHeader
import app.reservations.ui.CategoryHeaderModel
import app.reservations.ui.DividerModel
import app.reservations.ui.ItemModel
import app.reservations.ui.TopHeaderModel
import app.reservations.ui.TopNoReservationsHeaderModel
import app.reservations.ui.TopNoUpcomingReservationHeaderModel

class ReservationOverviewController(
        private val onReservationClicked: (ReservationClickInfo) -> Unit,
        private val onBookClicked: () -> Unit,
        private val onImportClicked: () -> Unit
) :
        TypedEpoxyController<List<ReservationListHeader>>() {

    /**
     * A null list adds no models, and a header whose subtype has no branch below is skipped
     * without a model.
     */
    override fun buildModels(data: List<ReservationListHeader>?) {
        data?.forEach { item ->
            when (item) {
                is ReservationListHeader.NoUpcomingReservationTopHeader -> noUpcomingReservationTopHeader(item)
                is ReservationListHeader.NoReservationsTopHeader -> noPreviousReservationTopHeader(item)
                is ReservationListHeader.ReservationTopHeader -> reservationTopHeader(item)
                is ReservationListHeader.CategoryHeader -> previousHeader(item)
                is ReservationListHeader.ReservationHeader -> reservation(item)
                is ReservationListHeader.EmptyHeader -> divider(item)
            }
        }
    }

    /**
     * Each builder runs with the controller as the ModelCollector, so add puts the model into the
     * current build. In every builder add comes last, so the model is fully set up when it is
     * collected.
     */
    private fun ModelCollector.divider(divider: ReservationListHeader.EmptyHeader) {
        DividerModel()
                .also { it.setIds(divider.hashCode()) }
                .also { add(it) }
    }

    /**
     * Used for NoReservationsTopHeader entries: the primary action starts a booking and the
     * secondary action starts an import.
     */
    private fun ModelCollector.noPreviousReservationTopHeader(header: ReservationListHeader.NoReservationsTopHeader) {
        TopNoReservationsHeaderModel()
                .also { it.setIds(header.hashCode()) }
                .also { it.onPrimaryAction(this@ReservationOverviewController.onBookClicked) }
                .also { it.onSecondaryAction(this@ReservationOverviewController.onImportClicked) }
                .also { it.header(header) }
                .also { add(it) }
    }

    /**
     * Wired the same as the no-reservations header, with book as the primary action and import as
     * the secondary one, but bound to the NoUpcomingReservationTopHeader entry.
     */
    private fun ModelCollector.noUpcomingReservationTopHeader(header: ReservationListHeader.NoUpcomingReservationTopHeader) {
        TopNoUpcomingReservationHeaderModel()
                .also { it.setIds(header.hashCode()) }
                .also { it.onPrimaryAction(this@ReservationOverviewController.onBookClicked) }
                .also { it.onSecondaryAction(this@ReservationOverviewController.onImportClicked) }
                .also { it.header(header) }
                .also { add(it) }
    }

    /**
     * CategoryHeader entries become a category header model, which has no callbacks and only shows
     * the header.
     */
    private fun ModelCollector.previousHeader(header: ReservationListHeader.CategoryHeader) {
        CategoryHeaderModel()
                .also { it.setIds(header.hashCode()) }
                .also { it.setHeader(header) }
                .also { add(it) }
    }

    /**
     * Clicking a reservation row passes a ReservationClickInfo to onReservationClicked.
     */
    private fun ModelCollector.reservation(item: ReservationListHeader.ReservationHeader) {
        ItemModel()
                .also { it.setIds(item.hashCode()) }
                .also { it.onClick(this@ReservationOverviewController.onReservationClicked) }
                .also { it.item(item) }
                .also { add(it) }
    }

    /**
     * The top header takes two callbacks: a click reports a reservation through
     * onReservationClicked, and its action starts an import.
     */
    private fun ModelCollector.reservationTopHeader(header: ReservationListHeader.ReservationTopHeader) {
        TopHeaderModel()
                .also { it.setIds(header.hashCode()) }
                .also { it.onClick(this@ReservationOverviewController.onReservationClicked) }
                .also { it.onAction(this@ReservationOverviewController.onImportClicked) }
                .also { it.header(header) }
                .also { add(it) }
    }
}

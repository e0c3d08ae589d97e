/*
 * Turns a list of reservation overview display items into Epoxy rows, one model per item in list
 * order, and sends user actions from those rows to one callback. The caller sets the data on the
 * typed controller, which then calls buildModels. buildModels picks a private ModelCollector
 * extension for each item by its concrete type. Each extension creates a new model, keys it by the
 * item's id and binds the item. Every extension except booker also passes the action lambda. Two
 * model APIs are used: some models take modelKey, item and onAction, and others take setStableId,
 * setItem and setStyleBuilder.
 */
package com.ralretia.app.presentation.ui.reservation.details_overview

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.reservation.overview.BookerDisplay
import app.reservation.overview.CancelDisplay
import app.reservation.overview.ExtrasDisplay
import app.reservation.overview.GuestsDisplay
import app.reservation.overview.HeaderDisplay
import app.reservation.overview.HousekeepingDisplay
import app.reservation.overview.InvoiceDisplay
import app.reservation.overview.ModifyBookingDisplay
import app.reservation.overview.OpenBalanceDisplay
import app.reservation.overview.OverviewAction
import app.reservation.overview.OverviewDisplay
import app.reservation.epoxy.ReservationDetailsOverviewBookerViewModel
import app.reservation.epoxy.ReservationDetailsOverviewCancelViewModel
import app.reservation.epoxy.ReservationDetailsOverviewExtrasViewModel
import app.reservation.epoxy.ReservationDetailsOverviewGuestsViewModel
import app.reservation.epoxy.ReservationDetailsOverviewHeaderViewModel
import app.reservation.epoxy.ReservationDetailsOverviewHousekeepingViewModel
import app.reservation.epoxy.ReservationDetailsOverviewInvoiceViewModel
import app.reservation.epoxy.ReservationDetailsOverviewModifyViewModel
import app.reservation.epoxy.ReservationDetailsOverviewOpenBalanceViewModel

/**
 * onAction receives every OverviewAction raised by the rows it is handed to, and the controller
 * keeps no other state.
 */
class ReservationDetailsOverviewController(
    private val onAction: (OverviewAction) -> Unit
) : TypedEpoxyController<List<OverviewDisplay>>() {
    /**
     * The whole model list is rebuilt each time data is set, and Epoxy diffs it against the
     * previous models by key. An item whose type matches none of the branches adds no row.
     */
    override fun buildModels(data: List<OverviewDisplay>) {
        data.forEach { item ->
            when (item) {
                is HeaderDisplay -> header(item)
                is ModifyBookingDisplay -> modifyBooking(item)
                is HousekeepingDisplay -> housekeeping(item)
                is GuestsDisplay -> guest(item)
                is InvoiceDisplay -> invoice(item)
                is ExtrasDisplay -> extras(item)
                is BookerDisplay -> booker(item)
                is CancelDisplay -> cancel(item)
                is OpenBalanceDisplay -> openBalance(item)
            }
        }
    }

    /**
     * These extensions run with the controller as receiver, so add appends to the models currently
     * being built. Booker gets no callback, so its row cannot report actions through this
     * controller.
     */
    private fun ModelCollector.booker(display: BookerDisplay) {
        add(ReservationDetailsOverviewBookerViewModel().apply {
            // The id keys the row across rebuilds, so each item's id should be unique within one
            // data list.
            modelKey(display.id)
            item(display)
        })
    }

    private fun ModelCollector.cancel(display: CancelDisplay) {
        add(ReservationDetailsOverviewCancelViewModel().apply {
            modelKey(display.id)
            item(display)
            // The label makes sure the controller's lambda is passed, not a model member that has
            // the same name inside apply.
            onAction(this@ReservationDetailsOverviewController.onAction)
        })
    }

    private fun ModelCollector.extras(display: ExtrasDisplay) {
        add(ReservationDetailsOverviewExtrasViewModel().apply {
            modelKey(display.id)
            item(display)
            onAction(this@ReservationDetailsOverviewController.onAction)
        })
    }

    private fun ModelCollector.guest(display: GuestsDisplay) {
        add(ReservationDetailsOverviewGuestsViewModel().apply {
            // These models use setStableId and setItem instead of modelKey and item, and the id
            // still keys the row.
            setStableId(display.id)
            setItem(display)
            // setStyleBuilder is handed the same action lambda that the other models receive
            // through onAction.
            setStyleBuilder(this@ReservationDetailsOverviewController.onAction)
        })
    }

    private fun ModelCollector.header(display: HeaderDisplay) {
        add(ReservationDetailsOverviewHeaderViewModel().apply {
            setStableId(display.id)
            setItem(display)
            setStyleBuilder(this@ReservationDetailsOverviewController.onAction)
        })
    }

    private fun ModelCollector.housekeeping(display: HousekeepingDisplay) {
        add(ReservationDetailsOverviewHousekeepingViewModel().apply {
            setStableId(display.id)
            setItem(display)
            setStyleBuilder(this@ReservationDetailsOverviewController.onAction)
        })
    }

    private fun ModelCollector.invoice(display: InvoiceDisplay) {
        add(ReservationDetailsOverviewInvoiceViewModel().apply {
            setStableId(display.id)
            setItem(display)
            setStyleBuilder(this@ReservationDetailsOverviewController.onAction)
        })
    }

    private fun ModelCollector.modifyBooking(display: ModifyBookingDisplay) {
        add(ReservationDetailsOverviewModifyViewModel().apply {
            modelKey(display.id)
            item(display)
            onAction(this@ReservationDetailsOverviewController.onAction)
        })
    }

    private fun ModelCollector.openBalance(display: OpenBalanceDisplay) {
        add(ReservationDetailsOverviewOpenBalanceViewModel().apply {
            modelKey(display.id)
            item(display)
            onAction(this@ReservationDetailsOverviewController.onAction)
        })
    }
}

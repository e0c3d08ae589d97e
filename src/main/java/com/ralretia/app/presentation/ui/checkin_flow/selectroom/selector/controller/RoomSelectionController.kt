/*
 * Renders a mixed room selection list as Epoxy models, choosing a room, floor, previous-stays or
 * divider model by each item's kind, and skips items of any other kind. Two lookups map between
 * list positions and floor or previous-stays ids, so a category strip can follow the list. Both
 * read currentData, so they give null or -1 until data has been set.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.selector.controller

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import roomselection.RoomSelectionListItem
import roomui.DividerModel_
import roomui.FloorModel_
import roomui.PreviousStaysModel_
import roomui.RoomModel_
import java.util.UUID

class RoomSelectionController(
    private val onSelected: (RoomSelectionListItem.Room) -> Unit
) : TypedEpoxyController<List<RoomSelectionListItem>>() {

    override fun buildModels(display: List<RoomSelectionListItem>) {
        display.forEach {
            when {
                it is RoomSelectionListItem.Room -> room(this, it)
                it is RoomSelectionListItem.Floor -> floor(this, it)
                it is RoomSelectionListItem.PreviousStays -> previousStays(this, it)
                // EmptyItem is matched with == rather than by type, so any item equal to it yields
                // a divider.
                it == RoomSelectionListItem.EmptyItem ->  divider(this)
            }
        }
    }

    private fun divider(
        epoxyController: ModelCollector
    ) {
        val model = DividerModel_()
        // A random id makes every rebuild produce a fresh divider id, so Epoxy's id-based diffing
        // sees old dividers removed and new ones inserted.
        model.id(UUID.randomUUID().toString())
        epoxyController.add(model)
    }

    private fun floor(
        epoxyController: ModelCollector,
        floor: RoomSelectionListItem.Floor
    ) {
        val model = FloorModel_()
        // The id comes from the item's hashCode, so items that hash alike share an id.
        model.id(floor.hashCode().toLong())
        model.name(floor.name)
        epoxyController.add(model)
    }

    private fun previousStays(
        epoxyController: ModelCollector,
        previousStays: RoomSelectionListItem.PreviousStays
    ) {
        val model = PreviousStaysModel_()
        model.id(previousStays.hashCode().toLong())
        model.name(previousStays.name)
        model.tag(previousStays.tag)
        epoxyController.add(model)
    }

    private fun room(
        epoxyController: ModelCollector,
        room: RoomSelectionListItem.Room
    ) {
        val model = RoomModel_()
        model.id(room.hashCode().toLong())
        model.room(room)
        model.onSelected(onSelected)
        epoxyController.add(model)
    }

    // Returns the number of the nearest floor at or before the given position.
    fun getCategoryIdForPosition(searchPosition: Int): String? {
        val data = currentData ?: return null
        // A negative position runs no loop iterations and also ends in null.
        if (searchPosition >= data.size) return null
        // Walks back from searchPosition to the nearest floor: with [Floor "1", Room, Room],
        // position 2 gives "1". PreviousStays entries are passed over, so positions with no floor
        // above them give null.
        for (position in searchPosition downTo 0) {
            val item = data[position]
            if (item is RoomSelectionListItem.Floor) return item.number
        }
        return null
    }

    /**
     * Floors match on number and previous stays on id, so a value from getCategoryIdForPosition
     * finds its floor again.
     */
    fun getPositionForCategoryId(category: String): Int =
        currentData?.indexOfFirst {
            when {
                it is RoomSelectionListItem.Floor -> it.number == category
                it is RoomSelectionListItem.PreviousStays -> it.id == category
                else -> false
             }
        } ?: -1
}

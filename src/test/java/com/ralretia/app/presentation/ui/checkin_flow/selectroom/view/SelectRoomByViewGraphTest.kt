package com.ralretia.app.presentation.ui.checkin_flow.selectroom.view

import com.ralretia.app.R
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.CheckinSelectRoomActions
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing a room by floor and view (J52, J54): "by view" starts with the floor, the step then opens the views, and a picked view leads to the room list. */
@RunWith(RobolectricTestRunner::class)
class SelectRoomByViewGraphTest {

    @Test
    fun `by view opens the floor, a floor without a view opens the views, a picked view the room list, and both chosen the room list`() {
        val controller = recordingNavController(R.navigation.ixmeRenGraph)

        // The method screen's "by view" starts with the floor.
        controller.navigate(ReservationDetailsOverviewDirections.toAction8())
        controller.navigate(CheckinSelectRoomActions.toRoomMethodAction())
        assertEquals("CheckinFloorFragment", controller.screen())

        controller.popBackStack(R.id.reservationDetailsOverview, false)
        controller.navigate(ReservationDetailsOverviewDirections.toAction10())
        assertEquals("CheckinViewFragment", controller.screen())
        controller.navigate(SelectRoomFactory.create())
        assertEquals("CheckinSelectRoomSelectorFragment", controller.screen())

        controller.popBackStack(R.id.reservationDetailsOverview, false)
        controller.navigate(ReservationDetailsOverviewDirections.toAction12())
        assertEquals("CheckinSelectRoomSelectorFragment", controller.screen())
    }
}

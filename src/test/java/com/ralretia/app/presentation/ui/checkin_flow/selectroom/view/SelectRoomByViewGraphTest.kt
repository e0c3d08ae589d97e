package com.ralretia.app.presentation.ui.checkin_flow.selectroom.view

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.CheckinSelectRoomActions
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Choosing a room by floor and view (J52, J54): "by view" starts with the floor, the step then opens the views, and a picked view leads to the room list. */
@RunWith(RobolectricTestRunner::class)
class SelectRoomByViewGraphTest {

    /** Record destinations without creating them. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Navigator.Name("dialog")
    private class DialogRecorder : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    @Test
    fun `by view opens the floor, a floor without a view opens the views, a picked view the room list, and both chosen the room list`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            navigatorProvider.addNavigator(DialogRecorder())
            setGraph(R.navigation.ixmeRenGraph)
        }
        val screen = { (controller.currentDestination as FragmentNavigator.Destination).className.substringAfterLast('.') }

        // The method screen's "by view" starts with the floor.
        controller.navigate(ReservationDetailsOverviewDirections.toAction8())
        controller.navigate(CheckinSelectRoomActions.toRoomMethodAction())
        assertEquals("CheckinFloorFragment", screen())

        controller.popBackStack(R.id.reservationDetailsOverview, false)
        controller.navigate(ReservationDetailsOverviewDirections.toAction10())
        assertEquals("CheckinViewFragment", screen())
        controller.navigate(SelectRoomFactory.create())
        assertEquals("CheckinSelectRoomSelectorFragment", screen())

        controller.popBackStack(R.id.reservationDetailsOverview, false)
        controller.navigate(ReservationDetailsOverviewDirections.toAction12())
        assertEquals("CheckinSelectRoomSelectorFragment", screen())
    }
}

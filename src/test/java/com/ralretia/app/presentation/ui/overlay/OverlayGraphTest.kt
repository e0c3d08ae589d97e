package com.ralretia.app.presentation.ui.overlay

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.passport.overview.PassportOverviewNavigation
import dashboard.navigation.DashboardActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Badge unlocks (J104): the overlay's graph starts on the unlock, whose button opens the badges, and a deep link clears it. */
@RunWith(RobolectricTestRunner::class)
class OverlayGraphTest {

    /** Records fragment destinations without creating them. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun `the unlock opens the badge overview and its details, and the overlay pops back to the unlock`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            setGraph(R.navigation.overlayGraph)
        }
        val screen = { (controller.currentDestination as FragmentNavigator.Destination).className.substringAfterLast('.') }
        assertEquals("BadgeUnlockFragment", screen())

        controller.navigate(DashboardActions.Factory.toBadges())
        assertEquals("PassportOverviewFragment", screen())
        controller.navigate(PassportOverviewNavigation.toDetails("AMS-1"))
        assertEquals("PassportBadgeDetailsFragment", screen())
        assertEquals("AMS-1", controller.currentBackStackEntry!!.arguments!!.getString("code"))

        controller.popBackStack(R.id.mainOverlay, false)
        assertEquals("BadgeUnlockFragment", screen())
    }
}

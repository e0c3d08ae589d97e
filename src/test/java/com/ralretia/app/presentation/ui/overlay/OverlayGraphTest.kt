/*
 * Walks the overlay graph from its start screen to the badge overview and then to one badge's
 * details. At each step it checks the top fragment and, at the end, the code argument. It then
 * pops back to mainOverlay and expects the unlock screen on top again.
 */
package com.ralretia.app.presentation.ui.overlay

import com.ralretia.app.R
import com.ralretia.app.presentation.ui.passport.overview.PassportOverviewNavigation
import dashboard.navigation.DashboardActions
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Badge unlocks (J104): the overlay's graph starts on the unlock, whose button opens the badges, and a deep link clears it. */
@RunWith(RobolectricTestRunner::class)
class OverlayGraphTest {

    @Test
    fun `the unlock opens the badge overview and its details, and the overlay pops back to the unlock`() {
        val controller = recordingNavController(R.navigation.overlayGraph)
        assertEquals("BadgeUnlockFragment", controller.screen())

        // An action from the dashboard's factory must resolve inside the overlay graph.
        controller.navigate(DashboardActions.Factory.toBadges())
        assertEquals("PassportOverviewFragment", controller.screen())
        controller.navigate(PassportOverviewNavigation.toDetails("AMS-1"))
        assertEquals("PassportBadgeDetailsFragment", controller.screen())
        // The details action stores the badge code under the key code.
        assertEquals("AMS-1", controller.currentBackStackEntry!!.arguments!!.getString("code"))

        // The pop is non-inclusive, so the mainOverlay entry stays, and the unlock screen must be
        // current afterwards.
        controller.popBackStack(R.id.mainOverlay, false)
        assertEquals("BadgeUnlockFragment", controller.screen())
    }
}

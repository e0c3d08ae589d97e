/*
 * Builds BadgeUnlockViewModel from hand-made repository, profile and auth stubs, then registers it
 * with a BadgeNavigator as the presentation component. It then hosts the overlay navigation graph
 * in a plain FragmentActivity. The main looper is driven by hand: idle to start the unlock
 * fragment, idleFor to pass the settle delay, then short sleeps while background work posts back.
 * Once the badge shows, a click on the arrow must record it as shown and leave the badges action
 * on the navigator. The component is set before the activity is built, and it throws on any name
 * other than the two it serves.
 */
package com.ralretia.app.presentation.ui.badge

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import achievement.Achievement
import app.auth.state.LoggedInObserver
import app.badge.BadgeRepository
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.passport6.ObserveBadges
import app.passport6.StoreBadge
import app.profile2.ProfileRepository
import app.translate.translateOf
import app.tresult.TResult
import app.ui.binding.AnimatedStatusBinding
import auth.AuthRepository
import badge.BadgeUnlockViewModel
import badge.mapper.BadgeDisplayMapper
import badgenavigation.BadgeNavigator
import checkin.edge
import com.ralretia.app.R
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import passport.badges.NewPassportBadge
import passport.badges.PassportBadge
import profile2.GetProfile
import java.time.Duration

/** Badge unlocks (J104): the overlay's nav host starts on the unlock, which shows a newly unlocked badge and asks its host for the badge overview. */
@RunWith(RobolectricTestRunner::class)
class BadgeUnlockOverlayTest {

    @Test
    fun `an unlocked badge shows on the overlay, and its button stores it as shown and opens the badges`() {
        val badge = PassportBadge("checkin-3", "Regular", "Three stays", "", PassportBadge.BadgeShape.CIRCLE, Achievement.CHECKIN_3)
        // replay = 1 keeps the emitted list for a collector that subscribes later; with no replay,
        // tryEmit before any subscriber would drop the value.
        val unlocked = MutableSharedFlow<List<PassportBadge>>(replay = 1).apply { tryEmit(listOf(badge)) }
        val shown = mutableListOf<PassportBadge>()
        // The badge store: the unlocked badges waiting to be shown, and those marked as shown.
        val store = object : BadgeRepository {
            // Every badge the view model stores lands in shown, which the end of the test compares
            // with the unlocked badge.
            override fun addBadge(badge: PassportBadge) { shown += badge }
            override fun observeBadges() = unlocked
            // Calling redeemBadge throws, so the test fails if the unlock flow ever redeems.
            override suspend fun redeemBadge(badge: NewPassportBadge) = error("not used")
        }
        // No profile yet (the profile server fails), so this is the first badge.
        val profiles = edge<ProfileRepository> { _, _ -> TResult.failure(IllegalStateException("offline")) }
        // The mapper's two translations are the only strings available to it; the label is checked
        // on screen once the badge shows.
        val viewModel = BadgeUnlockViewModel(
            ObserveBadges(store),
            GetProfile(profiles, LoggedInObserver(edge<AuthRepository> { _, _ -> TResult.success(false) })),
            BadgeDisplayMapper(translateOf("digital_passport.badge_unlock.first_badge_label" to "Your first badge", "digital_passport.badge_unlock.button" to "All badges")),
            StoreBadge(store),
        )
        val navigator = BadgeNavigator()
        // Only these two names are answered; any other lookup errors with the name it asked for.
        PresentationComponentProvider.setPresentationComponent(
            edge<PresentationComponent> { name, _ ->
                when (name) {
                    "badgeUnlockViewModel" -> viewModel
                    "badgeNavigator" -> navigator
                    else -> error(name)
                }
            },
        )
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The Material theme is set before setup so Material views in the overlay can inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val overlay = NavHostFragment.create(R.navigation.overlayGraph)
        // commitNow attaches the nav host at once, so the idle below can create its start
        // destination.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, overlay).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The primary navigation fragment is the current destination's fragment; the cast fails
        // unless the graph starts on the unlock.
        val unlock = overlay.childFragmentManager.primaryNavigationFragment as BadgeUnlockFragment
        val screen = AnimatedStatusBinding.bind(unlock.requireView())
        assertEquals(View.GONE, screen.contentLayout.visibility)

        // The unlocked list settles for a second, then the badge is shown from the background.
        looper.idleFor(Duration.ofMillis(1100))
        // Polls for up to five seconds, sleeping 20 ms and draining the main looper each pass,
        // because the badge reaches the screen from background work. The assertion after the loop
        // reports a timeout.
        val deadline = System.currentTimeMillis() + 5000
        while (screen.contentLayout.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            looper.idle()
        }
        assertEquals(View.VISIBLE, screen.contentLayout.visibility)
        // The first-badge label shows because the profile call failed; the subtitle is the badge's
        // name.
        assertEquals("Your first badge" to "Regular", screen.titleText.text.toString() to screen.subtitleText.text.toString())

        screen.navigationArrow.performClick()
        looper.idle()
        assertEquals(listOf(badge), shown)
        // The click must leave the badges action as the navigator's latest event.
        assertEquals(R.id.action_dashboard_to_badges, navigator.navigationEvents.value?.actionId)
        // Destroying the activity ends the view model's collection of the shared flow.
        controller.destroy()
    }
}

/*
 * Checks three parts of root blocking one after another. It first fakes a rooted device and shows
 * that MainActivity's release-only rule does not trigger in this debug build. It then checks that
 * the global action leads the splash graph to GarsaLioFragment. Finally it hosts that fragment in
 * a plain activity, with a presentation component that supplies only a localization view model,
 * and collects every text in its error view.
 */
package com.ralretia.app.presentation.ui.garsalio

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.extension.isRelease
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.errors.GlobalNavDirections
import app.localization2.LocalizationViewModel
import app.translate.translateOf
import app.ui.binding.FullScreenErrorBinding
import checkin.edge
import com.ralretia.app.R
import com.scottyab.rootbeer.RootBeer
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J04: MainActivity blocks a rooted device (RootBeer) in a release build only, through the splash
 * graph's action to the block screen, which shows the content's texts.
 */
@RunWith(RobolectricTestRunner::class)
class RootBlockTest {

    /**
     * Walks the view tree depth first and gathers the text of every TextView; views that are
     * neither text views nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `a rooted device is blocked in release builds only and the block screen tells why`() {
        val app = RuntimeEnvironment.getApplication()
        // With this package installed on the shadow package manager, RootBeer reports the device
        // as rooted, as the next assertion checks.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        assertTrue(RootBeer(app).isRooted)
        // This build is a debug build: MainActivity's rule (isRelease("release") && rooted) lets it start.
        assertFalse(isRelease("release") && RootBeer(app).isRooted)

        // A controller that records navigation on the splash graph; screen() reports where the
        // action led.
        val controller = recordingNavController(R.navigation.splashGraph)
        controller.navigate(GlobalNavDirections.toRootBlocked())
        assertEquals("GarsaLioFragment", controller.screen())

        val translate = translateOf("root_detection.title" to "Device not supported", "root_detection.description" to "Not on rooted devices")
        // The lambda receives each requested member name: it answers localizationViewModel with a
        // view model over the two texts and throws on any other name, so the fragment may need
        // nothing more.
        PresentationComponentProvider.setPresentationComponent(
            edge<PresentationComponent> { name, _ ->
                if (name == "localizationViewModel") LocalizationViewModel(translate) else error(name)
            },
        )
        // The Material theme is set before setup() so that Material views in the fragment's layout
        // can inflate.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }.setup().get()
        val fragment = GarsaLioFragment()
        // commitNow adds the fragment at once, and idle() lets its posted work run before the
        // texts are read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(FullScreenErrorBinding.bind(fragment.requireView()).errorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Device not supported", "Not on rooted devices")))
    }
}

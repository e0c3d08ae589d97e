/*
 * Installs a presentation component whose only answer is a localization view model holding two
 * fixed translations. It then adds the failure fragment to a bare activity and reads every text
 * shown under its error view. The checks are that both translated strings appear, that the error
 * view is visible while the loading view is gone, and that a back press on the screen's root
 * finishes the activity. The component is installed before the activity and fragment are created.
 */
package com.ralretia.app.presentation.ui.mobilekey

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.localization2.LocalizationViewModel
import app.translate.translateOf
import checkin.edge
import app.ui.binding.ErrorLoadingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mobile-key failure screen (J10): it shows the translated failure and back leaves the task. */
@RunWith(RobolectricTestRunner::class)
class MobileKeyErrorFragmentTest {

    /**
     * Walks the view tree depth first and collects each TextView's text. Buttons extend TextView,
     * so their labels count too, while other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the failure texts arrive translated and back finishes the task`() {
        val translate = translateOf(
            "mobile_key.error.title" to "The door did not open",
            "mobile_key.error.description" to "Hold the phone to the lock again",
        )
        // Any lookup other than localizationViewModel throws with the requested name, so an
        // unexpected dependency shows up in the failure.
        PresentationComponentProvider.setPresentationComponent(
            edge<PresentationComponent> { name, _ ->
                if (name == "localizationViewModel") LocalizationViewModel(translate) else error(name)
            },
        )
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the created activity before setup, because Material components
        // inflated later need a Material theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val fragment = MobileKeyErrorFragment()
        // commitNow adds the fragment synchronously, so requireView works right after the looper
        // is idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = ErrorLoadingBinding.bind(fragment.requireView())
        val shown = texts(screen.errorView)
        // Passing the collected list as the message shows what did appear if a translation is
        // missing.
        assertTrue(shown.toString(), shown.containsAll(listOf("The door did not open", "Hold the phone to the lock again")))
        assertEquals(View.VISIBLE to View.GONE, screen.errorView.visibility to screen.loadingView.visibility)

        screen.root.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Checks the loading state of CMButton. While loading, the button is disabled, its label hidden
 * and its spinner shown. Ending the load restores the label and the enabled state the caller last
 * set. Buttons are taken from a CMBottomStickyButton built on an AppCompat-themed context.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.Ids
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CMButtonTest {
    /**
     * The inflated layout gets an AppCompat theme to resolve its attributes against.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.ralretia.app.R.style.Theme_AppCompat_Light,
    )

    // The sticky bottom button inflates its layout, whose CMButton carries its XML attributes.
    private fun button(): CMButton = CMBottomStickyButton(context).button

    @Test
    fun `loading hides the label, shows the spinner and disables the button until it ends`() {
        val button = button()
        button.setText("Pay")
        val label = button.findViewById<View>(Ids.cmButtonLabel)
        val spinner = button.findViewById<View>(Ids.cmButtonSpinner)

        button.setLoading(true)
        assertFalse(button.isEnabled)
        // INVISIBLE rather than GONE, so the label keeps its space while the spinner shows.
        assertEquals(View.INVISIBLE, label.visibility)
        assertEquals(View.VISIBLE, spinner.visibility)

        button.setLoading(false)
        assertTrue(button.isEnabled)
        assertEquals(View.VISIBLE, label.visibility)
        // The spinner ends GONE rather than INVISIBLE, and the label's text is unchanged.
        assertEquals(View.GONE, spinner.visibility)
        assertEquals("Pay", button.getText().toString())
    }

    @Test
    fun `a button disabled by the caller stays disabled after loading ends`() {
        val button = button()
        // Disabled before loading starts; ending the load must not enable it again.
        button.isEnabled = false
        button.setLoading(true)
        button.setLoading(false)
        assertFalse(button.isEnabled)
    }
}

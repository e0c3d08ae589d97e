/*
 * Starts the app's base setup, logs two lines through Logger, and then opens the debug log screen.
 * It checks that the screen's list contains both lines, whatever else appears among them.
 */
package com.ralretia.app.presentation.ui.debuglogs

import android.widget.ListView
import app.errors.ErrorCodes
import app.logger.Logger
import com.ralretia.app.base_app.app.startBaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class DebugLogActivityTest {

    /**
     * Removes the Timber trees planted during the test, so the logging does not carry over into
     * later tests.
     */
    @After
    fun tearDown() = Timber.uprootAll()

    @Test
    fun theLogScreenListsWhatTheAppLoggedSinceItStarted() {
        startBaseApp()

        Logger.d("first line")
        Logger.e("second line")

        // setup() drives the activity through its lifecycle, so the list is filled before it is
        // read.
        val activity = Robolectric.buildActivity(DebugLogActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(ErrorCodes.listView)
        // The start's own background work may log lines of its own in between.
        val lines = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        assertTrue(lines.toString(), lines.containsAll(listOf("first line", "second line")))
    }
}

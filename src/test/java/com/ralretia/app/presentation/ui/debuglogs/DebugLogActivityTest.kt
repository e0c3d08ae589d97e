package com.ralretia.app.presentation.ui.debuglogs

import android.content.Context
import android.content.ContextWrapper
import android.widget.ListView
import app.errors.ErrorCodes
import app.logger.Logger
import com.google.firebase.FirebaseApp
import com.ralretia.app.base_app.app.BaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class DebugLogActivityTest {

    @After
    fun tearDown() = Timber.uprootAll()

    @Test
    fun theLogScreenListsWhatTheAppLoggedSinceItStarted() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val app = BaseApp()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, RuntimeEnvironment.getApplication())
        app.onCreate()

        Logger.d("first line")
        Logger.e("second line")

        val activity = Robolectric.buildActivity(DebugLogActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(ErrorCodes.listView)
        // The start's own background work may log lines of its own in between.
        val lines = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        assertTrue(lines.toString(), lines.containsAll(listOf("first line", "second line")))
    }
}

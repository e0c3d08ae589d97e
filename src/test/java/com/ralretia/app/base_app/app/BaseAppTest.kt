package com.ralretia.app.base_app.app

import android.content.Context
import android.content.ContextWrapper
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class BaseAppTest {

    @After
    fun tearDown() = Timber.uprootAll()

    @Test
    fun startInjectsTheGraphAndPlantsTheLogTrees() {
        val app = startBaseApp()

        assertTrue(app.createBuilder() === app.glideComponentBuilder)
        assertEquals(
            listOf("PlutoTimberTree", "DebugLogFileTree", "CrashlyticsTree"),
            Timber.forest().map { it.javaClass.simpleName }
        )
    }
}

/** Starts BaseApp on Robolectric's application, as the system does on a device. */
fun startBaseApp(): BaseApp {
    // A new process: no log trees yet (a test before, in the same sandbox, may have started the app).
    Timber.uprootAll()
    // FirebaseInitProvider's work on a device; Robolectric starts no manifest providers.
    FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    val app = BaseApp()
    ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        .apply { isAccessible = true }
        .invoke(app, RuntimeEnvironment.getApplication())
    app.onCreate()
    return app
}

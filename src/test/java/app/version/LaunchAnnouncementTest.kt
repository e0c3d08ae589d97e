/*
 * Reads app constant keys from Firebase Remote Config through the real repository and mappers
 * under BackendRunner, then checks how ContentMapper rates three app versions against the served
 * platform keys. The fetch runs on the IO dispatcher while the test thread drives the main looper
 * until the fetch completes. Version 2.12.1 gets no announcement, 2.11.0 an optional update with
 * the translated title, and 1.9.0 a required one.
 */
package app.version

import app.announcement.model.AppUpdate
import app.factories.GetTime
import app.remoteconfig4.ConfigEntryListMapper
import app.remoteconfig4.ConfigEntryMapMapper
import app.remoteconfig4.OblanorFeedbackMapper
import app.remoteconfig4.RemoteConfigBaseDataRepository
import app.remoteconfig4.RemoteConfigMapper
import app.translate.translateOf
import app.tresult.getOrThrow
import backend.BackendRunner
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import android.os.Looper
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import time.TimeSource
import timespan.TimeSpanParser

/** J03: the launch announcement that Remote Config's values (served by the stand-in) give an app version. */
@RunWith(BackendRunner::class)
class LaunchAnnouncementTest {

    @Test
    fun `the served versions announce nothing to this version and an update to older ones`() = runBlocking {
        // FirebaseRemoteConfig.getInstance() uses the default Firebase app, so that app must be
        // initialised first.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val remoteConfig = RemoteConfigBaseDataRepository(
            FirebaseRemoteConfig.getInstance(), ConfigEntryMapMapper(), ConfigEntryListMapper(),
            OblanorFeedbackMapper(), RemoteConfigMapper(TimeSpanParser(), Gson()),
        )
        // The fetch's completion is handed to the main looper, which the test thread runs.
        val fetch = async(Dispatchers.IO) { remoteConfig.getAppConstantKeys(null) }
        // The test thread is inside runBlocking and cannot run looper tasks while it awaits, so
        // awaiting first would block the only thread that can deliver the result; each 50 ms step
        // also advances the looper's clock.
        while (!fetch.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // getOrThrow turns a failed fetch into a thrown exception, which fails the test here.
        val platform = fetch.await().getOrThrow().platformKeys
        // Returns the current time on each call and ignores setTime.
        val now = object : TimeSource {
            override suspend fun getTime(): ZonedDateTime = ZonedDateTime.now()
            override fun setTime(time: ZonedDateTime) {}
        }
        // Only the update title is translated; other texts fall back to their keys.
        val mapper = ContentMapper(GetTime(now), translateOf("android.version_check.update.title" to "Update the app"))

        // A null result means there is nothing to announce.
        assertNull(mapper.mapToPlatformStatus(platform, "2.12.1"))
        val optional = mapper.mapToPlatformStatus(platform, "2.11.0") as AppUpdate
        assertEquals(listOf("Update the app", "false"), listOf(optional.title, optional.isRequired.toString()))
        // Only isRequired is checked for the oldest version.
        assertEquals(true, (mapper.mapToPlatformStatus(platform, "1.9.0") as AppUpdate).isRequired)
    }
}

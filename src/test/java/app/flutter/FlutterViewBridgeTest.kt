/*
 * Runs the app's start-up under AppStartRunner and checks what the Flutter view bridge sends to
 * the Dart side after sign-in. The test launches MainActivity and signs in through the core
 * component's login use case on an IO coroutine while it drives the main looper. It then attaches
 * the bridge and simulates Dart's didInitialize call. System.out is redirected so the printed
 * channel calls can be collected and checked for the token, locale and session calls.
 */
package app.flutter

import android.content.Intent
import android.os.Looper
import app.di.lookup.ComponentLookup
import app.di2.CoreComponent
import app.di5.PresentationComponentProvider
import app.tresult.getOrThrow
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import io.flutter.embedding.android.FlutterView
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** J99: the Discover tab's side of the Flutter bridge, from the app's graph, signed in against the stand-in backend. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class FlutterViewBridgeTest {

    @Test
    fun `J99 once the Flutter module is initialized, the bridge hands it the signed-in guest's tokens, locale and session`() {
        // With the choreographer paused, frame callbacks run only when the test idles the looper.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Sign-in runs on IO, so this thread stays free to drive the main looper, which any
        // main-thread step of sign-in needs in order to finish.
        val signIn = GlobalScope.async(Dispatchers.IO) {
            ComponentLookup.fromActivity(activity, CoreComponent::class.java).loginUseCase().signInWithPassword("alex@mail.example", "Hotel-2026")
        }
        // Each pass advances the main looper by 100 ms until the sign-in coroutine completes.
        while (!signIn.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // getOrThrow rethrows a failed sign-in, so the test fails with its cause rather than at
        // the later assertions.
        signIn.getCompleted().getOrThrow()

        // The stand-in engine prints what the bridge sends to the Dart side.
        val sent = ByteArrayOutputStream()
        val out = System.out
        // Auto-flush is on, so each printed line reaches the buffer at once and the wait loop
        // below can see it.
        System.setOut(PrintStream(sent, true))
        // The finally block restores System.out even when the bridge throws.
        try {
            val bridge = PresentationComponentProvider.getPresentationComponent().flutterViewBridge()
            bridge.attachActivityHost(activity)
            // Initial data is queued before the view is attached; the simulated didInitialize call
            // from Dart then lets the bridge send it.
            bridge.sendInitialData()
            bridge.attachView(FlutterView(activity))
            MethodChannel.callFromDart("didInitialize", null)
            // Waits up to 30 seconds of wall time for the session call, the last of the three
            // checked.
            val deadline = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < deadline && !sent.toString().contains("<- setSessionCode")) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } finally {
            System.setOut(out)
        }
        // Only lines with the "flutter: " prefix count. Each expected call must appear after "<-
        // ", and only its start is matched because the token and session values change between
        // runs.
        val calls = sent.toString().lines().filter { it.startsWith("flutter: ") }
        listOf("setToken {ireckon=ey", "setLocale en", "setSessionCode MP-1001_").forEach { call ->
            assertTrue("$call in $calls", calls.any { it.contains("<- $call") })
        }
    }
}

/*
 * Checks the path from passport text to the camera view model's result. Two tests feed a fixed
 * text straight to SeltaZoAnalyzer.parse. The third runs a CameraX ImageAnalysis under Robolectric
 * with shadowed camera classes, so that a held frame reaches PrivaVanCameraViewModel through the
 * analyzer's success listener. Each test checks the document number and the two dates that end up
 * in viewModel.result.
 */
package a40

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import app.seltazo.SeltaZoAnalyzer
import app.translate.translateOf
import f40.CameraDisplayMapper
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.ralretia.app.dashboard_feature.main.PhoneCamera
import com.ralretia.app.dashboard_feature.main.ShadowCameraSession
import com.ralretia.app.dashboard_feature.main.ShadowCameraStream
import com.ralretia.app.dashboard_feature.main.await
import f40.DateMapper
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J67: the camera's text is read as a passport's machine readable zone and opens the hand-entry form filled. */
@RunWith(RobolectricTestRunner::class)
class PassportCameraScanTest {
    /**
     * A heading line comes before the two zone lines, so parse has to accept the zone with other
     * text around it.
     */
    private val frameText = """
        PASSPORT  UTOPIA
        P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<
        L898902C36UTO7408122F1204159ZE184226B<<<<<10
    """.trimIndent()

    @Test
    fun `a zone read from the camera fills the form with the number and full dates`() {
        val translate = translateOf()
        val viewModel = PrivaVanCameraViewModel(DateMapper(), CameraDisplayMapper(translate), translate)
        // If parse returned null, showScanResult would never run, result would stay empty, and the
        // !! below would fail the test.
        SeltaZoAnalyzer.parse(frameText)?.let(viewModel::showScanResult)
        // Runs any work that the view model posted to the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.result.value!!
        assertEquals("L898902C3", state.documentNumber)
        // The form holds dates with four-digit years, such as 1974-08-12 here.
        assertEquals("1974-08-12", state.dateOfBirth)
        assertEquals("2012-04-15", state.dateOfExpiry)
    }

    @Test
    fun `a misread digit fails its check digit and nothing is read`() {
        // One digit is changed in the second line, so its check digit no longer agrees and parse
        // returns null instead of a wrong value.
        assertNull(SeltaZoAnalyzer.parse(frameText.replace("7408122", "7408132")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowCameraSession::class, ShadowCameraStream::class])
    fun `a zone held before the camera goes from its frame through the analyzer to the form's values`() {
        val app = RuntimeEnvironment.getApplication()
        // As ML Kit's init provider does at the app's start.
        MlKitContext.initializeIfNeeded(app)
        PhoneCamera.install()
        val translate = translateOf()
        val viewModel = PrivaVanCameraViewModel(DateMapper(), CameraDisplayMapper(translate), translate)
        val analyzer = SeltaZoAnalyzer().apply { setOnScanSuccessListener(viewModel::showScanResult) }
        // Analysis runs on its own executor thread, so the result arrives off the test thread and
        // is awaited rather than read after idling.
        val analysis = ImageAnalysis.Builder().build().apply { setAnalyzer(Executors.newSingleThreadExecutor(), analyzer) }
        val camera = ProcessCameraProvider.getInstance(app).get()
        camera.bindToLifecycle(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), CameraSelector.DEFAULT_BACK_CAMERA, analysis)
        // Waits until PhoneCamera reports a repeating request before any text is held before it.
        await { PhoneCamera.repeating }

        PhoneCamera.hold(listOf("P<ITACONTI<<PIA<<<<<<<<<<<<<<<<<<<<<<<<<<<<<", "YA12345676ITA9005042F3103072<<<<<<<<<<<<<<00"))
        val state = viewModel.result.await()
        assertEquals(listOf("YA1234567", "1990-05-04", "2031-03-07"), listOf(state.documentNumber, state.dateOfBirth, state.dateOfExpiry))
        // Releases the camera so that it is not left bound once the test ends.
        camera.shutdownAsync()
    }
}

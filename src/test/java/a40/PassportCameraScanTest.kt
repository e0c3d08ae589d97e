package a40

import android.os.Looper
import app.seltazo.SeltaZoAnalyzer
import app.translate.translateOf
import f40.CameraDisplayMapper
import f40.DateMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J67: the camera's text is read as a passport's machine readable zone and opens the hand-entry form filled. */
@RunWith(RobolectricTestRunner::class)
class PassportCameraScanTest {
    private val frameText = """
        PASSPORT  UTOPIA
        P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<
        L898902C36UTO7408122F1204159ZE184226B<<<<<10
    """.trimIndent()

    @Test
    fun `a zone read from the camera fills the form with the number and full dates`() {
        val translate = translateOf()
        val viewModel = PrivaVanCameraViewModel(DateMapper(), CameraDisplayMapper(translate), translate)
        SeltaZoAnalyzer.parse(frameText)?.let(viewModel::showScanResult)
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.result.value!!
        assertEquals("L898902C3", state.documentNumber)
        assertEquals("1974-08-12", state.dateOfBirth)
        assertEquals("2012-04-15", state.dateOfExpiry)
    }

    @Test
    fun `a misread digit fails its check digit and nothing is read`() {
        assertNull(SeltaZoAnalyzer.parse(frameText.replace("7408122", "7408132")))
    }
}

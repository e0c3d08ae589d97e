package app.seltazo

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Reads the machine readable zone of a passport (ICAO 9303, two lines of 44 characters) from the
 * camera frames: the text found in a frame is searched for the zone's second line, whose document
 * number, birth date and expiry date pass their check digits. The first such read goes to the
 * listener once; [reset] lets the next one through.
 */
class SeltaZoAnalyzer : ImageAnalysis.Analyzer {

    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    private var onScanSuccess: ((ScanPassportInput) -> Unit)? = null
    @Volatile private var found = false

    fun setOnScanSuccessListener(listener: (ScanPassportInput) -> Unit) {
        onScanSuccess = listener
    }

    fun reset() {
        found = false
    }

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (found || mediaImage == null) {
            image.close()
            return
        }
        recognizer.process(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { text ->
                val input = parse(text.text)
                if (input != null && !found) {
                    found = true
                    onScanSuccess?.invoke(input)
                }
            }
            .addOnCompleteListener { image.close() }
    }

    companion object {
        private val SECOND_LINE = Regex("([A-Z0-9<]{9})([0-9])[A-Z<]{3}([0-9]{6})([0-9])[MFX<]([0-9]{6})([0-9])")

        /** The document number and dates (yyMMdd) of the first zone line in [text] whose check digits hold. */
        fun parse(text: String): ScanPassportInput? = text.uppercase().lines()
            .map { it.replace(" ", "") }
            .flatMap { SECOND_LINE.findAll(it).toList() }
            .firstOrNull { match ->
                val (number, numberCheck, birth, birthCheck, expiry, expiryCheck) = match.destructured
                checkDigit(number) == numberCheck.toInt() &&
                    checkDigit(birth) == birthCheck.toInt() &&
                    checkDigit(expiry) == expiryCheck.toInt()
            }
            ?.destructured
            ?.let { (number, _, birth, _, expiry) -> ScanPassportInput(number.trimEnd('<'), expiry, birth) }

        /** ICAO 9303: the weights 7, 3, 1 over the values (digits, A=10 .. Z=35, filler 0), modulo 10. */
        private fun checkDigit(field: String): Int = field.mapIndexed { index, char ->
            val value = when (char) {
                in '0'..'9' -> char - '0'
                in 'A'..'Z' -> char - 'A' + 10
                else -> 0
            }
            value * intArrayOf(7, 3, 1)[index % 3]
        }.sum() % 10
    }
}

// Stand-in for the renderer of SumiMakito's AwesomeQRCode (JitPack only, not served), under the renamed
// names that QrCodeView calls: a_2.a.g(options) = AwesomeQrRenderer.render, b_2.a() = RenderResult.bitmap.
// The code is encoded by ZXing; each module is drawn as a square scaled by the pattern scale.
package zm0

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

class b_2(private val bitmap: Bitmap) {
    fun a(): Bitmap = bitmap
}

class a_2 {
    companion object a {
        fun g(options: an0.a_2): b_2 {
            val matrix = QRCodeWriter().encode(
                options.content, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 0)
            )
            val bitmap = Bitmap.createBitmap(options.size, options.size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(options.color.background)
            val module = (options.size - 2f * options.borderWidth) / matrix.width
            val inset = module * (1f - options.patternScale) / 2f
            val paint = Paint()
            for (y in 0 until matrix.height) {
                for (x in 0 until matrix.width) {
                    paint.color = if (matrix.get(x, y)) options.color.dark else options.color.light
                    val left = options.borderWidth + x * module
                    val top = options.borderWidth + y * module
                    canvas.drawRect(left + inset, top + inset, left + module - inset, top + module - inset, paint)
                }
            }
            return b_2(bitmap)
        }
    }
}

// Stand-in for the renderer of SumiMakito's AwesomeQRCode (JitPack only, not served): the
// AwesomeQrRenderer.render(options) and RenderResult.bitmap that QrCodeView calls.
// The code is encoded by ZXing; each module is drawn as a square scaled by the pattern scale.
package com.github.sumimakito.awesomeqr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

class RenderResult(val bitmap: Bitmap)

class AwesomeQrRenderer {
    companion object {
        fun render(options: RenderOption): RenderResult {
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
            return RenderResult(bitmap)
        }
    }
}

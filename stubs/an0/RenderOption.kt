// Stand-in for the render options of SumiMakito's AwesomeQRCode (JitPack only, not served), under the
// renamed names that QrCodeView calls: a_2 = RenderOption, l = content, m = patternScale, k = color.
package an0

import cn0.a_2 as QrColor

class a_2 {
    var content: String = ""
    var size: Int = 800
    var borderWidth: Int = 20
    var patternScale: Float = 1f
    var color: QrColor = QrColor()

    fun l(content: String) { this.content = content }

    fun m(patternScale: Float) { this.patternScale = patternScale }

    fun k(color: QrColor) { this.color = color }
}

// Stand-in for the render options of SumiMakito's AwesomeQRCode (JitPack only, not served): the
// content, pattern scale and colours that QrCodeView sets.
package com.github.sumimakito.awesomeqr.option

import com.github.sumimakito.awesomeqr.option.color.Color

class RenderOption {
    var content: String = ""
    var size: Int = 800
    var borderWidth: Int = 20
    var patternScale: Float = 1f
    var color: Color = Color()
}

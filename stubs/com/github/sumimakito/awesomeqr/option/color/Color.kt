// Stand-in for the colour options of SumiMakito's AwesomeQRCode (JitPack only, not served):
// Color(auto, background, light, dark), as QrCodeView builds it.
package com.github.sumimakito.awesomeqr.option.color

class Color(
    val auto: Boolean = false,
    val background: Int = 0xFFFFFFFF.toInt(),
    val light: Int = 0xFFFFFFFF.toInt(),
    val dark: Int = 0xFF000000.toInt(),
)

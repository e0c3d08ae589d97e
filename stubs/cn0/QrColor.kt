// Stand-in for the colour options of SumiMakito's AwesomeQRCode (JitPack only, not served), under the
// renamed name that QrCodeView calls: a_2 = Color(auto, background, light, dark).
package cn0

class a_2(
    val auto: Boolean = false,
    val background: Int = 0xFFFFFFFF.toInt(),
    val light: Int = 0xFFFFFFFF.toInt(),
    val dark: Int = 0xFF000000.toInt(),
)

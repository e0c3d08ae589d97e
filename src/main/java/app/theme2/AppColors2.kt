package app.theme2

import k2.s1_2

/**
 * Every literal here has top byte 0xFF, so each exceeds Int.MAX_VALUE and is typed as a Long by
 * Kotlin.
 */
val White = s1_2.d(0xFFFFFFFF)
val Black = s1_2.d(0xFF000000)

val Palette3 = s1_2.d(0xFFFF0038)
val Palette4 = s1_2.d(0xFF00AFEF)
val Palette5 = s1_2.d(0xFF03D386)
val Palette6 = s1_2.d(0xFFFF7219)
val Palette7 = s1_2.d(0xFF5E31E8)
val Palette8 = s1_2.d(0xFFFFF1CC)
val Palette9 = s1_2.d(0xFFFFBA00)
val Palette10 = s1_2.d(0xFFCF002D)
val Palette11 = s1_2.d(0xFF292929)
val Palette12 = s1_2.d(0xFF5A5A5A)
val Palette13 = s1_2.d(0xFFB8B8B8)
val Palette14 = s1_2.d(0xFFDDDDDD)
val Palette15 = s1_2.d(0xFFEEEEEE)
val Palette16 = s1_2.d(0xFFFAFAFB)
val Palette17 = s1_2.d(0xFF454545)
val Palette18 = s1_2.d(0xFFF9F9F9)
val Palette19 = s1_2.d(0xFF191919)

/*
 * Resolves colors from resources or hex strings and builds ColorStateLists from pairs of state
 * sets and colors.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

@ColorInt
fun getColorResource(context: Context, @ColorRes resId: Int): Int {
    return context.getColor(resId)
}

/**
 * Color.parseColor throws IllegalArgumentException for an unrecognized string; "#FF0000" gives
 * 0xFFFF0000.
 */
fun getColorFromHexString(colorString: String): Int = Color.parseColor(colorString)

@JvmName("hexStringToColor")
fun String.getColorFromHexString(): Int = getColorFromHexString(this)

internal fun colorStateListOf(vararg mapping: Pair<IntArray, Int>): ColorStateList {
    // unzip keeps the pair order, so the state set at index i matches the color at index i.
    val (states, colors) = mapping.unzip()
    return ColorStateList(states.toTypedArray(), colors.toIntArray())
}

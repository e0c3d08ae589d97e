/*
 * Percentage helpers truncating to Int: 25f.percentOf(200f) is 12, 200.percentOf(25) is 50.
 */
package com.oblanor.oblanor_android_sdk.core.ex

fun Float.percentOf(percentage : Float): Int {
    return ((this / percentage) * 100).toInt()
}

fun Int.percentOf(percentage : Int): Int {
    return if(percentage == 0) 0 else (percentage * this) / 100
}

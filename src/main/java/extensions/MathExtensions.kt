/*
 * Forwards to the interpolation, clamping and dp conversion helpers of app.ui.extensions, each in
 * receiver form, argument form or both; results come from those helpers unchanged.
 */
package extensions

import android.content.res.Resources
import android.graphics.PointF
import app.ui.extensions.clampFloat as clampFloatImpl
import app.ui.extensions.clampInt as clampIntImpl
import app.ui.extensions.dpToPx as dpToPxImpl
import app.ui.extensions.lerpDouble as lerpDoubleImpl
import app.ui.extensions.lerpFloat as lerpFloatImpl
import app.ui.extensions.lerpInt as lerpIntImpl
import app.ui.extensions.lerpPoint as lerpPointImpl

// The math helpers of app.ui.extensions, with the receiver and with the receiver as the first
// argument.

fun Float.lerpFloat(other: Float, amount: Float): Float = lerpFloatImpl(other, amount)

/**
 * Renamed on the JVM because Float.lerpFloat(Float, Float) compiles to the same static signature.
 */
@JvmName("lerpFloatOf")
fun lerpFloat(from: Float, to: Float, amount: Float): Float = from.lerpFloatImpl(to, amount)

fun Int.lerpInt(other: Int, amount: Float): Int = lerpIntImpl(other, amount)

@JvmName("lerpIntOf")
fun lerpInt(from: Int, to: Int, amount: Float): Int = from.lerpIntImpl(to, amount)

@JvmName("lerpDoubleOf")
fun lerpDouble(from: Double, to: Double, amount: Double): Double = from.lerpDoubleImpl(to, amount)

@JvmName("lerpPointOf")
fun lerpPoint(from: PointF, to: PointF, amount: Float): PointF = from.lerpPointImpl(to, amount)

fun Float.clampFloat(minValue: Float, maxValue: Float): Float = clampFloatImpl(minValue, maxValue)

/**
 * The parameter names differ from the receiver form (min and max against minValue and maxValue),
 * which matters to callers that use named arguments.
 */
@JvmName("clampFloatOf")
fun clampFloat(value: Float, min: Float, max: Float): Float = value.clampFloatImpl(min, max)

fun Int.clampInt(minValue: Int, maxValue: Int): Int = clampIntImpl(minValue, maxValue)

/**
 * Takes and returns Float, so callers that need whole pixels must round the result themselves.
 */
fun Resources.dpToPx(dp: Float): Float = dpToPxImpl(dp)

@JvmName("dpToPxOf")
fun dpToPx(resources: Resources, dp: Float): Float = resources.dpToPxImpl(dp)

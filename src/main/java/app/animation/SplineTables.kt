/*
 * Precomputes sampled spline tables by inverting cubic expressions with bisection.
 * createSplineDecay wraps SplineFloatDecay in a decay without remembering it.
 */
package app.animation

import r3.d_2
import kotlin.math.abs

/**
 * Fills the spline position and time tables by bisection; both arrays need room for nbSamples + 1 entries.
 */
fun computeSplineTables(splinePositions: FloatArray, splineTimes: FloatArray, nbSamples: Int) {
    // The lower bounds carry over from one sample to the next
    var start = 0.0f
    var tStart = 0.0f
    for (i in 0 until nbSamples) {
        // t is the sample fraction: i = 25 with nbSamples = 100 gives 0.25, and the search stops
        // once the cubic lies within 1e-05 of t.
        val t = i.toFloat() / nbSamples
        var end = 1.0f
        var mid = 0f
        var oneMinusMid = 0f
        var coef = 0f
        var cube = 0f
        while (true) {
            // Each pass halves [start, end]. end resets to 1 for every sample, but start keeps the
            // value the previous search left.
            mid = (end - start) / 2.0f + start
            oneMinusMid = 1.0f - mid
            coef = mid * 3.0f * oneMinusMid
            cube = mid * mid * mid
            val d_dist = (oneMinusMid * 0.175f + mid * 0.35000002f) * coef + cube
            if (abs(d_dist - t) < 1e-05) break
            if (d_dist > t) {
                end = mid
            } else {
                start = mid
            }
        }
        // The stored position evaluates a different cubic at the found parameter than the one
        // searched.
        splinePositions[i] = coef * (oneMinusMid * 0.5f + mid) + cube

        var tEnd = 1.0f
        var tMid = 0f
        var tOneMinusMid = 0f
        var tCoef = 0f
        var tCube = 0f
        while (true) {
            tMid = (tEnd - tStart) / 2.0f + tStart
            tOneMinusMid = 1.0f - tMid
            tCoef = tMid * 3.0f * tOneMinusMid
            tCube = tMid * tMid * tMid
            // This search mirrors the first one with its two cubics swapped, and tStart carries
            // over between samples.
            val dx = (tOneMinusMid * 0.5f + tMid) * tCoef + tCube
            if (abs(dx - t) < 1e-05) break
            if (dx > t) {
                tEnd = tMid
            } else {
                tStart = tMid
            }
        }
        splineTimes[i] = tCoef * (tOneMinusMid * 0.175f + tMid * 0.35000002f) + tCube
    }
    // Pins index nbSamples to 1. Arrays shorter than nbSamples + 1 throw here.
    splineTimes[nbSamples] = 1.0f
    splinePositions[nbSamples] = 1.0f
}

/**
 * Builds a new decay on every call and caches nothing.
 */
fun <T> createSplineDecay(density: d_2): r0.x_2<T> {
    val splineDecay = SplineFloatDecay(density)
    return r0.z_2.d(splineDecay)
}

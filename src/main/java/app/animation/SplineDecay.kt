/*
 * Reads the platform scroll friction once, at load, and gives composables a remembered decay built
 * on SplineFloatDecay.
 */
package app.animation

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.o1_2

val scrollFriction = ViewConfiguration.getScrollFriction()

@Composable
fun <T> rememberSplineBasedDecay(): r0.x_2<T> {
    val density = o1_2.e().current
    // Keyed on density.density, so a change in density rebuilds the decay.
    return remember(density.density) { r0.z_2.d(SplineFloatDecay(density)) }
}

package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import k2.q1_2
import r0.b1_2
import r0.i_2
import r0.j_2
import r0.p_2
import s1.j3_2

/**
 * Default color animation specification.
 */
private val defaultColorSpec: b1_2<q1_2> = j_2.i()

/**
 * Creates an animatable value holder of color type for smooth color transitions.
 * This wraps the standard animation functionality to provide color-specific animation.
 */
fun createAnimatable(initialValue: Long): r0.a_2<q1_2, p_2> = r0.a_2(
    initialValue = q1_2.h(initialValue),
    typeConverter = ColorConverters.converterFor(q1_2.b).invoke(q1_2.u(initialValue))
)

/**
 * Animates a color value smoothly from an initial color to a target color.
 */
@Composable
fun animateColorAsState(
    targetValue: Long,
    animationSpec: i_2<q1_2> = defaultColorSpec,
    label: String = "ColorAnimation",
    finishedListener: ((q1_2) -> Unit)? = null
): j3_2<q1_2> {
    // The converter depends only on the color space of the target color
    val typeConverter = remember(q1_2.u(targetValue)) {
        // Keyed on the target's color space, so a new target in the same space reuses this
        // converter. The converter is rebuilt only when the space changes.
        ColorConverters.converterFor(q1_2.b).invoke(q1_2.u(targetValue))
    }

    return r0.c_2.e(
        initialValue = q1_2.h(targetValue),
        typeConverter = typeConverter,
        animationSpec = animationSpec,
        label = label,
        finishedListener = finishedListener
    )
}

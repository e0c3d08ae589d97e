/*
 * Draws an animated check mark in a square bordered box that toggles on click when a listener is
 * given. The caller's checked value seeds a local state, which resets whenever that value changes.
 * A transition over that state drives two fractions whose specs come from createTransitionSpec and
 * createCenterSpec. Each draw rebuilds a two-segment path in the remembered CheckPathHolder and
 * strokes only the part the draw fraction reaches.
 */
package checkbox

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.util.lerp
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SmallSpacing

/**
 * Clicks flip the local state and then report the new value; with no onCheckedChange the box only
 * displays its state.
 */
@Composable
fun CMCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // Initialize checked state.
    var isChecked by remember(checked) { mutableStateOf(checked) }

    val checkColor = AppTheme.colors.checkColor
    // Converted to pixels with the current density because Stroke takes its width in pixels.
    val checkDefaultStrokeWidth = with(LocalDensity.current) { Dimens.size2.toPx() }

    // Remembered without keys so every draw reuses the same Path and PathMeasure objects.
    val checkPathHolder = remember { CheckPathHolder() }

    // Keyed on the local state, so the fractions animate on clicks as well as on new checked
    // values from the caller.
    val transition = updateTransition(isChecked, label = "CheckTransition")

    // Progress animation. Tied to the transition.
    val checkDrawFraction by transition.animateFloat(
        transitionSpec = { createTransitionSpec() },
        label = "CheckDrawFraction",
    ) { checked ->
        if (checked) 1f else 0f
    }

    // Check center gravitation shift fraction.
    val checkCenterGravitationShiftFraction by transition.animateFloat(
        transitionSpec = { createCenterSpec() },
        label = "CheckCenterGravitationShiftFraction",
    ) { 0f }

    // Create a stroke for the check.
    val checkPathStroke = Stroke(width = checkDefaultStrokeWidth, cap = StrokeCap.Round)
    val borderShape = RoundedCornerShape(SmallSpacing.borderThick)

    // Semantics modifier.
    val clickableModifier = modifier.semantics(mergeDescendants = false) {
        role = Role.Checkbox
        toggleableState = if (isChecked) {
            ToggleableState.On
        } else {
            ToggleableState.Off
        }
    }

    val useModifier = onCheckedChange?.let {
        clickableModifier.then(
            // If change change listener is given make clickable.
            Modifier.clickable(onClick = {
                // Invert checked state.
                isChecked = !isChecked
                onCheckedChange(isChecked)
            }),
        )
    } ?: clickableModifier

    // Bordered box that draws the check mark.
    Box(
        modifier = useModifier
            .size(Dimens.size18)
            .aspectRatio(1f)
            .border(Dimens.size2, AppTheme.colors.borderColor, borderShape).drawWithContent {

                // Get only the minimum dimension.
                val minWidth = size.minDimension

                // Calculate check center points shifts.
                val topX = lerp(0.45f, 0.5f, checkCenterGravitationShiftFraction)
                // At a fraction of 0 these give topX 0.45, topY 0.6, rightX 0.5 and rightY 0.35;
                // at 1 all of them become 0.5.
                val topY = lerp(0.6f, 0.5f, checkCenterGravitationShiftFraction)
                val rightX = lerp(0.5f, 0.5f, checkCenterGravitationShiftFraction)
                val rightY = lerp(0.35f, 0.5f, checkCenterGravitationShiftFraction)

                val currentPath = checkPathHolder.checkPath
                // The path persists between draws, so without the reset each frame would append
                // another check.
                currentPath.reset()

                // In a 100 px box at fraction 0 the mark runs from (32, 50) to the corner at (45,
                // 60), then to (70, 35); rightX serves as the start's y coordinate.
                currentPath.moveTo(minWidth * 0.32f, minWidth * rightX)
                currentPath.lineTo(minWidth * topX, minWidth * topY)
                currentPath.lineTo(minWidth * 0.7f, minWidth * rightY)

                // Set the path to the path measure.
                checkPathHolder.pathMeasure.setPath(currentPath, false)

                // Extract the visible part of the check into the path to draw.
                checkPathHolder.pathToDraw.reset()
                // pathToDraw is reset first because getSegment appends to it; a draw fraction of
                // 0.5 keeps the first half of the total length.
                checkPathHolder.pathMeasure.getSegment(0.0f,
                    checkPathHolder.pathMeasure.length * checkDrawFraction,
                    checkPathHolder.pathToDraw,
                    true)

                drawPath(checkPathHolder.pathToDraw, checkColor, style = checkPathStroke)
        },
    )
}

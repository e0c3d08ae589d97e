package app.ui.stepper

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.SpacingScale

/**
 * A composable function that displays a step-based progress indicator.
 * It displays a horizontal row of progress indicators, each representing
 * the current step out of the total steps available.
 *
 * @param modifier Modifier to adjust the layout or style of the component.
 * @param totalSteps The total number of steps.
 * @param currentStep The current step (starting from 1).
 */
@Composable
fun CMStepper(
    modifier: Modifier = Modifier,
    totalSteps: Int,
    currentStep: Int,
) {
    // Track the current step using state; if the currentStep changes, update as well.
    var currentStepState by remember(currentStep) { mutableIntStateOf(currentStep) }

    // Equal weights split the row width evenly among the indicators, after the spacing is taken
    // out.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(SpacingScale.spacing8), // Add spacing between the indicators
        verticalAlignment = Alignment.CenterVertically // Align items in the center vertically
    ) {
        // Steps 1 through currentStep are filled. For example, totalSteps 4 with currentStep 2
        // fills the first two. A totalSteps below 1 draws nothing. When currentStep changes, each
        // indicator animates its own fill between 0 and 1.
        for (step in 1..totalSteps) {
            // Animation for progress step completion
            val animationProgress by animateFloatAsState(
                targetValue = if (step <= currentStepState) 1f else 0f,
                label = "StepAnimation"
            )

            // Create a LinearProgressIndicator for each step with appropriate width adjustment
            LinearProgressIndicator(
                progress = { animationProgress }, // Set the animated progress
                modifier = Modifier
                    .weight(1f), // Adjust each indicator's width
                color = AppTheme.colors.primary, // Indicator color
                trackColor = AppPalette.palette13 // Background track color
            )
        }
    }
}

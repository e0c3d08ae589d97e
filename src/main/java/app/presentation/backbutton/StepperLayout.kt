/*
 * Wraps screen content in the back button layout and, when a step count is given, puts a
 * full-width stepper above that content. When showBackButton is false, the content is drawn alone,
 * so neither the buttons nor the stepper appear, even if a step count is set.
 */
package app.presentation.backbutton

import accessibility.AccessibilityData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.stepper.CMStepper
import backbutton.backButtonLayout
import app.theme2.SpacingScale

/**
 * onBackClicked is handed straight to backButtonLayout, and both accessibility data default to
 * null and are passed on unchanged.
 */
@Composable
fun StepperLayout(
    modifier: Modifier = Modifier,
    onBackClicked: (BackButtonMode) -> Unit,
    backAccessibilityData: AccessibilityData? = null,
    closeAccessibilityData: AccessibilityData? = null,
    currentStep: Int,
    stepCount: Int?,
    backButtonMode: BackButtonMode = BackButtonMode.Back,
    showBackButton: Boolean = true,
    content: @Composable () -> Unit
) {
    if (showBackButton) {
        backButtonLayout(
            modifier = modifier,
            onButtonClicked = onBackClicked,
            type = backButtonMode,
            backButtonSemantics = backAccessibilityData,
            closeButtonSemantics = closeAccessibilityData,
            content = {
                Column {
                    // The stepper is only shown when a step count is given
                    stepCount?.let {
                        Box(
                            modifier = Modifier.padding(SpacingScale.spacing16)
                        ) {
                            // currentStep is passed without any check against stepCount; for
                            // example, currentStep 2 with stepCount 4 gives a stepper with
                            // totalSteps 4.
                            CMStepper(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = SpacingScale.spacing40),
                                currentStep = currentStep,
                                totalSteps = it
                            )
                        }
                    }
                    // The content sits below the stepper in the same Column, or at the top when
                    // stepCount is null.
                    content()
                }
            }
        )
    } else {
        content()
    }
}

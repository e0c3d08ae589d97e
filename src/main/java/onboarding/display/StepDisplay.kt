package onboarding.display

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay

sealed class StepDisplay {

    data class ContentState(
        val title: String,
        val description: String,
        val image: Int,
        val continueButton: StepOneButtonDisplay,
        val closeAccessibilityData: AccessibilityData? = null,
        val backAccessibilityData: AccessibilityData? = null
    ) : StepDisplay()

    /**
     * LoadingState holds a complete ContentState, so the step's title, image and button stay available while
     * loading.
     */
    data class LoadingState(val content: ContentState) : StepDisplay()

    data class ErrorState(val errorDisplay: FullScreenErrorDisplay) : StepDisplay()
}

package onboarding.display

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay

sealed class StepDisplay {

    data class Data(
        val title: String,
        val description: String,
        val image: Int,
        val continueButton: ZendeLorStepOneButtonDisplay,
        val closeAccessibilityData: AccessibilityData? = null,
        val backAccessibilityData: AccessibilityData? = null
    ) : StepDisplay()

    /**
     * Loading holds a complete Data, so the step's title, image and button stay available while
     * loading.
     */
    data class Loading(val loadingDisplay: Data) : StepDisplay()

    data class Error(val errorDisplay: FullScreenErrorDisplay) : StepDisplay()
}

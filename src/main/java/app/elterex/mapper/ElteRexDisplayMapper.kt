package app.elterex.mapper

import accessibility.AccessibilityData
import app.feedback.model.ElteRexState
import app.feedback.model.StayEventType
import app.translate.Translate
import oblanor.feedback.OblanorElteRexForm

/**
 * Builds the display state for a micro feedback form, with every visible and spoken text taken
 * from translate.
 */
class ElteRexDisplayMapper(
    private val translate: Translate,
) {
    companion object

    /**
     * Suspends because every text goes through translate. A missing type falls back to
     * StayEventType.UNKNOWN, and metaData is passed on as requestData as given, so it can stay
     * null.
     */
    suspend fun map(
        form: OblanorElteRexForm?,
        type: StayEventType? = null,
        metaData: Map<String, String>? = null,
    ): ElteRexState {
        // Without a form there is nothing to show, so the state is Idle and no translation is
        // looked up.
        return if (form == null) {
            ElteRexState.Idle
        } else {
            // The visible min and max labels keep their line breaks, while the spoken question
            // label joins them with spaces, so a range label of "Not\nlikely" shows on two lines
            // but is read as "Not likely". The untranslated form is kept in feedback next to the
            // translated texts.
            ElteRexState.ElteRexForm(
                header = translate.extractTranslation(form.starQuestionLS),
                accessibleStarQuestion =
                    AccessibilityData(
                        labelText =
                            translate.extractTranslation(
                                localizedString = "accessibility.elterex.question_label",
                                placeholders =
                                    arrayOf(
                                        "[QUESTION]" to
                                            translate.extractTranslation(
                                                form.starQuestionLS,
                                            ),
                                        // Multi-line range labels are read out as a single line
                                        "[RANGE_MIN]" to
                                            translate.extractTranslation(
                                                form.starRangeMinLS,
                                            ).lines().joinToString(" "),
                                        "[RANGE_MAX]" to
                                            translate.extractTranslation(
                                                form.starRangeMaxLS,
                                            ).lines().joinToString(" "),
                                    ),
                            ),
                        actionText = null,
                    ),
                minLabel = translate.extractTranslation(form.starRangeMinLS),
                maxLabel = translate.extractTranslation(form.starRangeMaxLS),
                thankYouMessage = translate.extractTranslation(form.completedLS),
                optionalQuestion = translate.extractTranslation(form.optionalQuestionLS),
                stars =
                    form.starRange,
                accessibleStarRating =
                    AccessibilityData(
                        actionText =
                            translate.extractTranslation(
                                "accessibility.elterex.rating_action",
                            ),
                        labelText =
                            translate.extractTranslation(
                                "accessibility.elterex.rating_label",
                            ),
                    ),
                accessibleFeedbackField =
                    AccessibilityData(
                        labelText =
                            translate.extractTranslation(
                                "accessibility.elterex.feedback_label",
                            ),
                        actionText = null,
                    ),
                continueButton = translate.extractTranslation(form.submitButtonLS),
                accessibleContinueButton =
                    AccessibilityData(
                        labelText = null,
                        actionText =
                            translate.extractTranslation(
                                "accessibility.elterex.submit_action",
                            ),
                    ),
                surveyType = type ?: StayEventType.UNKNOWN,
                requestData = metaData,
                feedback = form,
            )
        }
    }
}

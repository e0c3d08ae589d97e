/*
 * Turns an optional feedback form into the display state of a star-rating feedback screen, with
 * every visible and accessibility text fetched through the injected Translate service. map gives
 * Idle when there is no form; otherwise it builds an ElteRexForm state that holds the translated
 * texts, the form's own star range, the raw form, an event type and meta data. toUiData reuses map
 * and takes the type and meta data from an answer. The mapper keeps no state besides Translate,
 * and each text is a suspending lookup.
 */
package app.elterex.mapper

import accessibility.AccessibilityData
import app.checkin.display2.CheckinNoRoomsDisplay
import app.feedback.model.ElteRexResult
import app.feedback.model.ElteRexState
import app.feedback.model.StayEventType
import app.translate.Translate
import oblanor.feedback.OblanorElteRexForm

class ElteRexDisplayMapper(
    private val translate: Translate,
) {
    companion object {}

    /** The check-in's notice that no room is free for the stay, in the content's texts. */
    suspend fun mapNoRooms() = CheckinNoRoomsDisplay(
        title = translate.translate("checkin_no_rooms.title"),
        description = translate.translate("checkin_no_rooms.description"),
        buttonText = translate.translate("checkin_no_rooms.button"),
    )

    /**
     * Builds the screen state in one pass, one translate call per text, so the result is only
     * ready once every lookup has returned. A null type becomes StayEventType.UNKNOWN, while
     * metaData is passed on as given and may stay null.
     */
    suspend fun map(
        form: OblanorElteRexForm?,
        type: StayEventType? = null,
        metaData: Map<String, String>? = null,
    ): ElteRexState {
        // A missing form is not an error: the screen simply shows nothing to rate.
        return if (form == null) {
            ElteRexState.Idle
        } else {
            // Each range end is translated twice, once for the visible text, which keeps its line
            // breaks, and once for the spoken label, where a text such as "Not\nlikely" is read as
            // "Not likely". The question label passes placeholder and text pairs to a template
            // key. The submit button gets only a spoken action, and the feedback field gets only a
            // label.
            ElteRexState.ElteRexForm(
                starQuestion = translate.translate(form.starQuestionLS),
                accessibleStarQuestion =
                    AccessibilityData(
                        label =
                            translate.translate(
                                "accessibility.elterex.question_label",
                                    *arrayOf(
                                        "[QUESTION]" to
                                            translate.translate(
                                                form.starQuestionLS,
                                            ),
                                        // Multi-line range labels are read out as a single line
                                        "[RANGE_MIN]" to
                                            translate.translate(
                                                form.starRangeMinLS,
                                            ).lines().joinToString(" "),
                                        "[RANGE_MAX]" to
                                            translate.translate(
                                                form.starRangeMaxLS,
                                            ).lines().joinToString(" "),
                                    ),
                            ),
                        action = null,
                    ),
                starRangeMin = translate.translate(form.starRangeMinLS),
                starRangeMax = translate.translate(form.starRangeMaxLS),
                completed = translate.translate(form.completedLS),
                optionalQuestion = translate.translate(form.optionalQuestionLS),
                starRange =
                    form.starRange,
                accessibleStarRatingTemplate =
                    AccessibilityData(
                        action =
                            translate.translate(
                                "accessibility.elterex.rating_action",
                            ),
                        label =
                            translate.translate(
                                "accessibility.elterex.rating_label",
                            ),
                    ),
                accessibleFeedbackField =
                    AccessibilityData(
                        label =
                            translate.translate(
                                "accessibility.elterex.feedback_label",
                            ),
                        action = null,
                    ),
                submitButton = translate.translate(form.submitButtonLS),
                accessibleSubmitButton =
                    AccessibilityData(
                        label = null,
                        action =
                            translate.translate(
                                "accessibility.elterex.submit_action",
                            ),
                    ),
                type = type ?: StayEventType.UNKNOWN,
                metaData = metaData,
                form = form,
            )
        }
    }

    /** The display state of a form with the type and meta data of the given answer. */
    suspend fun toUiData(form: OblanorElteRexForm, result: ElteRexResult): ElteRexState =
        map(form = form, type = result.type, metaData = result.metaData)
}

/*
 * Submits a micro-feedback rating in two steps. execute first reports the rating to analytics
 * through ElteRexReporter, then posts an OblanorElteRexFormResult to FeedbackRepository and
 * returns the repository's result. The posted result combines the form's identifiers and token,
 * the stars and free text, and metadata taken from the reservation details, the triggering screen
 * and mode, and the result's own metadata map.
 */
package app.elterex.usecase

import app.checkin4.ReservationDetails
import app.feedback.ElteRexReporter
import app.feedback.model.ElteRexResult
import app.feedback.model.FeedbackAction
import app.feedback.model.FeedbackMode
import app.tresult.TResult
import feedback.FeedbackRepository
import oblanor.feedback.OblanorElteRexForm
import oblanor.feedback.OblanorElteRexFormResult
import oblanor.feedback.OblanorMetaData

/**
 * Sends a micro-feedback answer: the rating is reported to analytics and posted with the form's
 * keys and the reservation's details. A result without stars has nothing to send.
 */
class SubmitElterexUseCase(
    private val repository: FeedbackRepository,
    private val reporter: ElteRexReporter,
) {
    /**
     * Returns Success with no side effects when there are no stars; otherwise it returns whatever
     * postForm returns.
     */
    suspend fun execute(
        oblanorElteRexForm: OblanorElteRexForm,
        elteRexResult: ElteRexResult?,
        sendType: FeedbackAction,
        reservationDetails: ReservationDetails?,
        screenName: String?,
        triggerType: FeedbackMode?,
    ): TResult<Unit> {
        // A null result or a result with null stars returns success here, before anything is
        // reported or posted.
        val stars = elteRexResult?.stars ?: return TResult.Success(Unit)
        // Analytics are sent before the post, so a post that fails still leaves the rating
        // reported.
        reporter.sendFeedback(
            id = oblanorElteRexForm.surveyId.toString(),
            type = elteRexResult.type.analyticsValue,
            question = oblanorElteRexForm.starQuestionLS,
            stars = stars,
            sendType = sendType.analyticsValue,
        )
        // When the details or their reservation are null, every reservation-based metadata field
        // is sent as null too.
        val reservation = reservationDetails?.reservation
        return repository.postForm(
            OblanorElteRexFormResult(
                stars = stars,
                feedback = elteRexResult.feedback,
                token = oblanorElteRexForm.token,
                starRangeKey = oblanorElteRexForm.starRangeKey,
                optionalQuestionKey = oblanorElteRexForm.optionalQuestionKey,
                surveyId = oblanorElteRexForm.surveyId,
                metaData = OblanorMetaData(
                    reservationId = reservation?.identifier?.ID,
                    bookingId = reservation?.overviewId?.ID,
                    stayLength = reservation?.numberOfNights,
                    ratePlan = reservationDetails?.ratePlanCode,
                    hotelCode = reservation?.hotel?.code,
                    room = reservationDetails?.assignedRoom,
                    source = reservationDetails?.source,
                    subSource = reservationDetails?.subSource,
                    triggerOrigin = screenName,
                    triggerType = triggerType?.key,
                    checkinStep = elteRexResult.metaData?.get("checkinStep"),
                ),
            )
        )
    }

    /** Without a form there is nothing to send; the app's screen and trigger are not known here. */
    suspend operator fun invoke(
        feedbackForm: OblanorElteRexForm?,
        elteRexResult: ElteRexResult?,
        feedbackSubmitType: FeedbackAction,
        reservationDetails: ReservationDetails?,
    ): TResult<Unit> = feedbackForm?.let {
        // screenName and triggerType are passed as null, so triggerOrigin and triggerType are null
        // in the posted metadata.
        execute(it, elteRexResult, feedbackSubmitType, reservationDetails, screenName = null, triggerType = null)
    } ?: TResult.Success(Unit)
}

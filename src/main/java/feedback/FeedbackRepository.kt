package feedback

import app.tresult.TResult
import oblanor.feedback.OblanorElteRexForm
import oblanor.feedback.OblanorElteRexFormResult

/**
 * Source of the stay micro-feedback forms: whether a reservation still asks for feedback, the form
 * itself, and the posting of a filled-in form.
 */
interface FeedbackRepository {
    suspend fun shouldRequestFeedback(reservationId: String): Boolean

    suspend fun postForm(form: OblanorElteRexFormResult): TResult<Unit>

    suspend fun markFeedbackGiven(reservationId: String)

    suspend fun getForm(formId: String): TResult<OblanorElteRexForm>
}

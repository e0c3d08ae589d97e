package app.feedback.usecase

import app.tresult.TResult
import app.tresult.getOrThrow
import feedback.FeedbackRepository
import oblanor.feedback.OblanorElteRexForm

/**
 * Loads the micro-feedback form that the given form key names.
 */
class MobileKeyUseCase(private val repository: FeedbackRepository) {
    suspend fun execute(formKey: String): TResult<OblanorElteRexForm> = repository.getForm(formKey)

    /** The form itself; a missing key or a failed load throws. */
    suspend fun getElterexForm(formPublicId: String?): OblanorElteRexForm =
        execute(checkNotNull(formPublicId) { "No feedback form key" }).getOrThrow()
}

package app.feedback.usecase

import app.tresult.TResult
import feedback.FeedbackRepository
import oblanor.feedback.OblanorElteRexForm

/**
 * Loads the micro-feedback form that the given form key names.
 */
class MobileKeyUseCase(private val repository: FeedbackRepository) {
    suspend fun execute(formKey: String): TResult<OblanorElteRexForm> = repository.getForm(formKey)
}

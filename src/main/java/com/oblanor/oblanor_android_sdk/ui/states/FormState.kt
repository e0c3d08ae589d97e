/*
 * Each state is its own subtype of a sealed class, so a when over FormState can cover every case.
 * The object states carry no data.
 */
package com.oblanor.oblanor_android_sdk.ui.states

import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.domain.events.Reason

/**
 * The states a form goes through, as reported to the app's listeners.
 */
sealed class FormState {
    data class Loading(val isLoading: Boolean) : FormState()
    object FormOpened : FormState()
    object FormClosed : FormState()
    object FormCanceled : FormState()
    /**
     * feedbackPostModel defaults to null, so a FormSent may come without a post.
     */
    data class FormSent(val feedbackPostModel: FeedbackPostModel? = null) : FormState()
    data class HasNotBeenShown(val reason: Reason) : FormState()
    /**
     * canRetry is false unless the sender sets it, so an Error does not offer a retry by default.
     */
    data class Error(val message: String, val canRetry: Boolean = false) : FormState()
}

/*
 * Read-only form state: boolean flags for loading, outcome, paging and closing, plus an optional
 * FeedbackPostModel and Exception; each defaults to false or null, so copy() need name only what
 * changes.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.viewstate

import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel

data class FormViewState(
    val isLoading: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false,
    val formSentAndShouldClose: Boolean = false,
    val feedbackPostModel: FeedbackPostModel? = null,
    val addPage: Boolean = false,
    val restPage: Boolean = false,
    val showExitPage: Boolean = false,
    val isLoadingAndSubNavigationHidden: Boolean = false,
    val closeForm: Boolean = false,
    val exception: Exception? = null
)

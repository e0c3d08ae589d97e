package com.oblanor.oblanor_android_sdk.data.localdb.model

import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel

/**
 * The id defaults to null. The whole FeedbackPostModel is held as the payload.
 */
data class FeedbackEntity(
    val id: Int? = null,
    val feedbackPostModel: FeedbackPostModel
)

/**
 * Drops the id and returns only the payload.
 */
fun FeedbackEntity.toDomain() = feedbackPostModel

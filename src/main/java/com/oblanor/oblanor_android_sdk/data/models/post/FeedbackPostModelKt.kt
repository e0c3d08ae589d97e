/*
 * Wraps a FeedbackPostModel in a new FeedbackEntity; Java callers see class FeedbackPostModelKt.
 */
@file:JvmName("FeedbackPostModelKt")

package com.oblanor.oblanor_android_sdk.data.models.post

import com.oblanor.oblanor_android_sdk.data.localdb.model.FeedbackEntity

fun FeedbackPostModel.toEntity(): FeedbackEntity =
    FeedbackEntity(
        feedbackPostModel = this
    )

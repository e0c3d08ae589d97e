/*
 * Requests three translated general loading messages in fixed key order and wraps them in a
 * LoadingDisplay for the full-screen loader.
 */
package app.loading.mapper

import app.loading.LoadingDisplay
import app.translation.InstantTranslate

/**
 * Builds the translated messages shown by the full-screen loading display.
 */
class FullScreenLoadingDisplayMapper(private val translate: InstantTranslate) {
    companion object {}

    suspend fun mapGeneralLoading(): LoadingDisplay {
        val messages = listOf(
            translate("general.loading_message_1"),
            translate("general.loading_message_2"),
            translate("general.loading_message_3"),
        )
        // The list keeps key order, since each translate call finishes before the next starts.
        return LoadingDisplay(messages)
    }
}

/*
 * Loading wraps a Data value to show as placeholder content.
 */
package app.placeholder

sealed class ContentState {
    data class Loading(val placeholderData: Data) : ContentState()

    data class Data(
        val title: String,
        val description: String,
    ) : ContentState()
}

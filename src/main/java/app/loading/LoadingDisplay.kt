package app.loading

/** The messages that the full-screen loading view shows one after another. */
data class LoadingDisplay(val messages: List<String>)

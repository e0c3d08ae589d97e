package app.convenience2

// a still loading entry is turned into a hidden, non-loading one; its data is kept
fun <T> ConvenienceData<T>.clearIfLoading(): ConvenienceData<T> = if (isLoading) copy(isLoading = false, show = false) else this

package viewmodel

/**
 * The view model held by a screen's lazy delegate: the first read creates it, later reads return
 * that same instance.
 */
fun <T> getPrimaryViewModel(lazyViewModel: Lazy<T>): T = lazyViewModel.value

fun <T> getSecondaryViewModel(lazyViewModel: Lazy<T>): T = lazyViewModel.value

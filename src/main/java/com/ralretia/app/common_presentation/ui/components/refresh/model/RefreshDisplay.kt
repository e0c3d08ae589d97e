package com.ralretia.app.common_presentation.ui.components.refresh.model

import app.resources2.Colors

/**
 * What the pull-to-refresh view shows: one of [properties] picked at random, its texts in
 * [textColor] and its animation tinted with [animationColor] (colour resource ids).
 */
data class RefreshDisplay(
    val properties: List<PullToRefreshItem>,
    val textColor: Int = Colors.refreshPrimary,
    val animationColor: Int = Colors.refreshSecondary,
) {
    /** The items, under the name that the refresh view reads. */
    val refreshItem: List<PullToRefreshItem>
        get() = properties
}

/** One pull-to-refresh message: two texts and the lottie asset path shown with them. */
data class PullToRefreshItem(
    val title: String,
    val subtitle: String,
    val referenceJsonForCaching: String,
) {
    // The refresh view reads the same three values under these names.
    val text: String
        get() = title
    val secondText: String
        get() = subtitle
    val animation: String
        get() = referenceJsonForCaching
}

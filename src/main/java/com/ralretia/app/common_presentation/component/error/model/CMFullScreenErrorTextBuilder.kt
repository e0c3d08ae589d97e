/*
 * Holds the nine raw texts of a full-screen error and turns them into a CMFullScreenErrorContent
 * by running each one through a caller-supplied suspend lookup. Nothing is resolved until fetch is
 * called, and each fetch resolves the texts afresh.
 */
package com.ralretia.app.common_presentation.component.error.model

import app.async.DataSourceLoader

/**
 * As a data class, equality, hashCode and copy cover all nine private texts, although toString is
 * overridden below.
 */
data class CMFullScreenErrorTextBuilder(
    private val generalTitle: String,
    private val generalDescription: String,
    private val noInternetTitle: String,
    private val noInternetDescription: String,
    private val timeOutTitle: String,
    private val timeOutDescription: String,
    private val button: String,
    private val connectToWifi: String,
    private val chatWithUS: String
) : DataSourceLoader<CMFullScreenError.CMFullScreenErrorContent> {
    /**
     * Calls source once per field, in field order; each call finishes before the next starts, and
     * an exception from any call means no content is returned.
     */
    override suspend fun fetch(source: suspend (text: String) -> String): CMFullScreenError.CMFullScreenErrorContent {
        // Each result field gets exactly what source returned for the matching text, so an
        // identity source yields the texts unchanged.
        return CMFullScreenError.CMFullScreenErrorContent(
            generalTitle = source(generalTitle),
            generalDescription = source(generalDescription),
            noInternetTitle = source(noInternetTitle),
            noInternetDescription = source(noInternetDescription),
            timeOutTitle = source(timeOutTitle),
            timeOutDescription = source(timeOutDescription),
            button = source(button),
            connectToWifi = source(connectToWifi),
            chatWithUS = source(chatWithUS)
        )
    }

    // String form carries the generated model's name rather than this class's name
    override fun toString(): String =
        "Generated_comcitizenmappcommon_presentationcomponenterrormodelCMFullScreenErrorText(generalTitle=" + generalTitle +
            ", generalDescription=" + generalDescription + ", noInternetTitle=" + noInternetTitle +
            ", noInternetDescription=" + noInternetDescription + ", timeOutTitle=" + timeOutTitle +
            ", timeOutDescription=" + timeOutDescription + ", button=" + button +
            ", connectToWifi=" + connectToWifi + ", chatWithUS=" + chatWithUS + ")"
}

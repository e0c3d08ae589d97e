/*
 * Builds a loader back from finished error content, carrying its nine texts across field by field.
 */
package com.ralretia.app.common_presentation.component.error.model

import app.async.DataSourceLoader

/**
 * With an identity source, fetch on the returned loader gives content whose fields equal this
 * one's.
 */
fun CMFullScreenError.CMFullScreenErrorContent.toTextBuilder(): DataSourceLoader<CMFullScreenError.CMFullScreenErrorContent> = CMFullScreenErrorTextBuilder(
    generalTitle = generalTitle,
    generalDescription = generalDescription,
    noInternetTitle = noInternetTitle,
    noInternetDescription = noInternetDescription,
    timeOutTitle = timeOutTitle,
    timeOutDescription = timeOutDescription,
    button = button,
    connectToWifi = connectToWifi,
    chatWithUS = chatWithUS
)

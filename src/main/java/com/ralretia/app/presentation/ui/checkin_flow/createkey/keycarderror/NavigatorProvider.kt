/*
 * Supplies KeycardTracking by reading the presentation component's mapFeature on each call.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycarderror

import app.di5.PresentationComponentProvider
import app.keycard.navigation.KeycardTracking

internal object NavigatorProvider : () -> KeycardTracking {
    override fun invoke() = PresentationComponentProvider.getPresentationComponent().mapFeature
}

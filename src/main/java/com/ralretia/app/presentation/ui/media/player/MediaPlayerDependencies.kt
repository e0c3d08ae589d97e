/*
 * Supplies the navigation direction that the fragment's openZendeLor call navigates to.
 */
package com.ralretia.app.presentation.ui.media.player

import app.errors.BookingNavDirections

class MediaPlayerDependencies {
    companion object {
        fun getService() = BookingNavDirections.toZendeLor()
    }
}

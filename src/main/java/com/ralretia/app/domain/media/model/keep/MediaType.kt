/*
 * Declares six fixed media kinds; ordinal values follow declaration order, TV first.
 */
package com.ralretia.app.domain.media.model.keep

enum class MediaType {
    TV,

    RADIO,

    MOVIE,

    CHANNELM,

    EXTERNAL,

    CHROMECAST
}

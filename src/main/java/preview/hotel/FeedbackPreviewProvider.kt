/*
 * Builds fixed sample data for previewing a convenience display: a heading, a subheading and three
 * hotel items, all wrapped in ConvenienceData. Nothing is fetched, every text is a literal, and
 * the only input is the loading flag.
 */
package preview.hotel

import app.convenience2.ConvenienceTelriNorDisplay as TelriNorDisplay
import app.convenience2.ConvenienceTelriNorItemDisplay as TelriNorItemDisplay
import app.convenience2.ConvenienceTelriNorPriceDisplay as TelriNorPriceDisplay
import app.convenience2.ConvenienceData

object FeedbackPreviewProvider {
    /**
     * isLoading goes unchanged into ConvenienceData, so the same items appear whether or not the
     * preview is loading.
     */
    fun createPreviewState(isLoading: Boolean): ConvenienceData<TelriNorDisplay> {
        // The three items are identical except for their price display: text with true, null with
        // true, and null with false plus a third false argument. One preview therefore shows each
        // price variant side by side.
        return ConvenienceData(
            TelriNorDisplay(
                "enjoyed your stay?",
                "book the same hotel again",
                listOf(
                    TelriNorItemDisplay(
                        "Rotterdam Hotel",
                        "code",
                        "url",
                        "from",
                        TelriNorPriceDisplay("$ 123 per night", true),
                        "button",
                        null,
                        null,
                        null,
                        null
                    ),
                    TelriNorItemDisplay(
                        "Rotterdam Hotel",
                        "code",
                        "url",
                        "from",
                        TelriNorPriceDisplay(null, true),
                        "button",
                        null,
                        null,
                        null,
                        null
                    ),
                    TelriNorItemDisplay(
                        "Rotterdam Hotel",
                        "code",
                        "url",
                        "from",
                        TelriNorPriceDisplay(null, false, false),
                        "button",
                        null,
                        null,
                        null,
                        null
                    )
                )
            ),
            isLoading
        )
    }
}

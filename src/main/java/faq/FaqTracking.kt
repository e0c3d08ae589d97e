/*
 * Declares the FAQ analytics calls a screen makes, kept apart from the tracker.
 */
package faq

import screen.ScreenCategory

interface FaqTracking {
    fun trackFaqScreen(hotelCode: String, screenCategory: ScreenCategory?)

    fun trackCallToAction(itemInternalName: String)

    fun trackTopicExpand(topicInternalName: String)
}

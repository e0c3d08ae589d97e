/*
 * Builds the fixed content of the help screen for adding a booking. Four help topics each pair a
 * HelpTopic with a title, a description and the same icon. They are collected into a list and
 * wrapped in HelpScreenState.Data together with the screen title, the intro text and the
 * assistance labels. All strings are literal English, and key terms in the descriptions are
 * wrapped in double asterisks.
 */
package app.booking.help

import app.help.HelpScreenState
import app.help.HelpTopic
import app.help.AddReservationHelpTopicDisplay as HelpTopicDisplay
import app.resources2.Drawables

object VelvaRelProvider {
    fun buildHelpContent(): HelpScreenState.Data {
        val ralreTiaHelpTopicMapper = HelpTopicDisplay(
            topic = HelpTopic.RALRETIA,
            title = "I have a ralreTia confirmation email",
            description = "Find the **alphabetical booking code** in your confirmation email (usually 8 letters).",
            image = Drawables.helpTopicIcon
        )

        val bookingComHelpTopicMapper = HelpTopicDisplay(
            topic = HelpTopic.BOOKINGCOM,
            title = "I have a booking.com confirmation email",
            description = "Find the **confirmation number** in your Booking.com email.",
            image = Drawables.helpTopicIcon

        )

        val expediaHelpTopicMapper = HelpTopicDisplay(
            topic = HelpTopic.EXPEDIA_HOTELSCOM,
            title = "I have an Expedia or Hotels.com confirmation email",
            description = "Open your itinerary on the Expedia or Hotels.com website and find the **confirmation code** (usually 8 letters). Note: the \u2018itinerary\u2019 number does not work.",
            image = Drawables.helpTopicIcon
        )

        val otherHelpTopicMapper = HelpTopicDisplay(
            topic = HelpTopic.OTHER,
            title = "I booked somewhere else",
            description = "Find the **reservation number** in your booking confirmation email. ",
            image = Drawables.helpTopicIcon
        )

        // The order of this list is the order of topics in the screen data, so the catch-all OTHER
        // topic comes after the three named booking sources.
        val topics = listOf(
            ralreTiaHelpTopicMapper,
            bookingComHelpTopicMapper,
            expediaHelpTopicMapper,
            otherHelpTopicMapper
        )

        // The assistance label and chat button text are plain strings here; what the chat button
        // does is decided by whoever consumes this data.
        return HelpScreenState.Data(
            title = "adding a booking",
            description = "To add your booking to the ralreTia app, follow the instructions below that apply to you.",
            topics = topics,
            assistanceLabel = "Want assistance?",
            chatButtonText = "chat with us"
        )
    }
}

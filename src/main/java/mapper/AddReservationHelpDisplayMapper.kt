/*
 * Builds the import-booking help screen state from translation keys. map translates the fixed
 * screen texts, then walks every HelpTopic entry and, for each, formats the topic id into section
 * keys, resolves an icon and builds accessibility data. getInitialState returns a Loading state
 * from VelvaRelProvider content and does not depend on map. The class keeps no state between
 * calls, and its translation calls suspend.
 */
package mapper

import app.accessibility.AccessibilityDataMapper
import app.booking.help.VelvaRelProvider
import app.help.HelpScreenState
import app.help.HelpTopic
import app.help.AddReservationHelpTopicDisplay
import app.errors.IconRes
import app.translate.Translate

/**
 * Display mapper for the import booking help screen.
 *
 * Builds the screen state by translating keys, resolving section icons and
 * attaching accessibility data.
 */
class AddReservationHelpDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper,
) {
    /**
     * Maps the help content to display state with translated texts and accessibility data.
     */
    suspend fun map(): HelpScreenState.Data {
        val closeButtonAccessibilityData = accessibilityDataMapper.mapCloseButton()
        val title = translate.translate("import_booking_help.title")
        val description = translate.translate("import_booking_help.subtitle")

        // Sections follow HelpTopic declaration order, so a new entry adds a section by itself and
        // needs matching title and body keys.
        val sections = HelpTopic.entries
            .map { topic -> mapTopicDisplay(topic) }

        val assistanceLabel = translate.translate("import_booking_help.label.chat")
        val chatButtonText = translate.translate("import_booking_help.button.chat.title")
        // The mapper receives the translation keys for label and action rather than the translated
        // text.
        val chatButtonAccessibilityData = accessibilityDataMapper.map(
            label = "import_booking_help.button.chat.title",
            action = "accessibility.import_booking_help.chat.action",
        )

        return HelpScreenState.Data(
            closeButtonAccessibilityData = closeButtonAccessibilityData,
            title = title,
            description = description,
            topics = sections,
            assistanceLabel = assistanceLabel,
            chatButtonText = chatButtonText,
            chatButtonAccessibilityData = chatButtonAccessibilityData,
        )
    }

    /**
     * This is not suspending and calls no translation, so it can supply a state before map has
     * finished.
     */
    fun getInitialState(): HelpScreenState {
        return HelpScreenState.Loading(VelvaRelProvider.buildHelpContent())
    }

    private suspend fun mapTopicDisplay(topic: HelpTopic): AddReservationHelpTopicDisplay {
        // The topic id fills the %s slot, giving one title key and one body key per topic.
        val title = translate.translate("import_booking_help.section.%s.title".format(topic.id))
        val description = translate.translate("import_booking_help.section.%s.body".format(topic.id))
        val iconResource = resolveTopicIcon(topic)
        val accessibilityData = accessibilityDataMapper.map(
            label = "import_booking_help.section.%s.title".format(topic.id),
            action = "accessibility.general.expand_section.action",
        )

        // The expanded flag keeps its default value.
        return AddReservationHelpTopicDisplay(
            topic = topic,
            title = title,
            description = description,
            image = iconResource,
            accessibilityData = accessibilityData,
        )
    }

    /**
     * Resolves the section icon; topics without an icon get null.
     */
    private fun resolveTopicIcon(topic: HelpTopic): Int? {
        // Because of the else branch, topics not listed here, including any new entry, get a null
        // icon instead of a compile error.
        return when (topic) {
            HelpTopic.RALRETIA -> IconRes.homeBrandIcon
            HelpTopic.BOOKINGCOM -> IconRes.bookingComIcon
            HelpTopic.EXPEDIA_HOTELSCOM -> IconRes.expediaIcon
            else -> null
        }
    }

    companion object
}

/*
 * Turns loaded FAQ content into the screen's display state. It builds a translated header that
 * greets the guest by their profile first name and passes the top three items through. Each topic
 * is wrapped with its expanded flag from the caller's map.
 */
package faq.mapper

import app.faq3.FaqMain
import app.tresult.getOrNull
import app.translate.Translate
import faq.model.FaqDisplayState
import faq.model.FaqHeaderModel
import faq.model.FaqTopicModel
import profile2.GetProfile

class FaqDisplayMapper(
    private val translate: Translate,
    private val getProfile: GetProfile
) {

    suspend fun map(
        faq: FaqMain,
        topicExpand: Map<String, Boolean>
    ): FaqDisplayState {
        // When the profile lookup fails or has no first name, a translated fallback fills the
        // [GUEST_NAME] placeholder instead.
        val header = FaqHeaderModel(
            title = translate.translate("faqs.title"),
            description = translate.translate(
                key = "faqs.description",
                "[GUEST_NAME]" to (
                    getProfile().getOrNull()?.firstName
                        ?: translate.translate("faqs.description.no_name_fallback")
                    )
            )
        )

        return FaqDisplayState(
            header = header,
            topItems = faq.topThree,
            topItemsTitle = translate.translate("faqs.top_items.title"),
            topicsTitle = translate.translate("faqs.topics.title"),
            topics = faq.topics.map {
                // Expansion is looked up by topic name, so any topic missing from the map starts
                // collapsed; an empty map collapses every topic.
                FaqTopicModel(
                    topic = it,
                    isExpanded = topicExpand[it.name] ?: false
                )
            }
        )
    }

    companion object
}

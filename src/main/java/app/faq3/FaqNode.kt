/*
 * Models FAQ content as a tree whose topics nest items and further topics.
 */
package app.faq3

/**
 * Each subclass overrides slug with its own constructor property, passing it up here.
 */
sealed class FaqNode(@Transient open val slug: String) {
    data class FaqItem(
        override val slug: String,
        val title: String,
        val description: String,
        val imageUrl: String?,
        val ctaDestinationUrl: String?,
        val ctaText: String?,
        val internalName: String?
    ) : FaqNode(slug)

    data class FaqTopic(
        override val slug: String,
        val name: String,
        val description: String,
        val items: List<FaqNode>,
        val internalName: String?
    ) : FaqNode(slug)
}

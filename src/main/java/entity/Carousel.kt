package entity

/**
 * A carousel with its cards, each card's interactions, and the card images.
 */
data class Carousel(
    val carousel: CarouselEntity,
    val items: List<InteractionItemsWithRelated>,
    val attachments: List<AttachmentEntity>,
)

/*
 * Turns one order-status item entity into a recent-order item. It keeps the article id and
 * quantity, and reduces each frequent request and modifier to its article id, in list order.
 */
package dining.torbero.mapper

import com.ralretia.app.base_app.shared_data.peltator.model.TorbeRoOrderStatusItemEntity
import dining.torbero.TorbeRoRecentOrderItem

class TorbeRoOrderStatusItemMapper {

    fun toStatusItem(
        entity: TorbeRoOrderStatusItemEntity
    ): TorbeRoRecentOrderItem {
        return TorbeRoRecentOrderItem(
            articleId = entity.articleId,
            quantity = entity.quantity,
            frequentRequests = entity.frequentRequests.map{ it.articleId },
            modifiers = entity.modifiers.map{ it.articleId },
        )
    }
}

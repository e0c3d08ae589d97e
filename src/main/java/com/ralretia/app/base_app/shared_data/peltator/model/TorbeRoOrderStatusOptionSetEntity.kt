/*
 * Holds one non-null article id; TorbeRoOrderStatusItemEntity uses it in both its lists.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class TorbeRoOrderStatusOptionSetEntity(
    val articleId: String
)

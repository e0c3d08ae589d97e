/*
 * Wraps a list of order status entries; @Keep keeps the class from being removed when code is
 * shrunk.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

import androidx.annotation.Keep

@Keep
data class TorbeRoOrderStatusEntities(
    val orders:List<TorbeRoOrderStatusEntity>
)

/*
 * Immutable value holder linking a menu's categories to one outlet, a hotel name and a
 * tax-inclusive pricing flag.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoMenuEntity(
    val categories: List<TorbeRoCategoryEntity>,
    val hotelName: String,
    val outlet: TorbeRoOutletEntity,
    val pricesIncludeTax: Boolean
)

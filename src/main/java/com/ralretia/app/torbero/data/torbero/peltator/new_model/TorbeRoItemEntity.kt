/*
 * Describes one item and links allergen, option set, price and image entities; category entities
 * hold lists of these items.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

/**
 * Only name and pluId are non-null, so callers must null-check every other field, including the
 * nested entities and lists.
 */
data class TorbeRoItemEntity(
    val allergens: TorbeRoAllergenEntity?,
    val analyticsTitle: String?,
    val categoryId: String?,
    val containsAlcohol: Boolean?,
    val description: String?,
    val type: String?,
    val name: String,
    val optionSets: List<TorbeRoOptionSetEntity>?,
    val pluId: String,
    val price: TorbeRoPriceEntity?,
    val subCategoryId: String?,
    val traits: List<String>?,
    val servings: Int?,
    val kiloCalories: Int?,
    val image: TorbeRoImageEntity?
)

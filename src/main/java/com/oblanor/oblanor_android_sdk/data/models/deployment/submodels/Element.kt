package com.oblanor.oblanor_android_sdk.data.models.deployment.submodels

/**
 * One option of a choice block (category, dropdown, radio, checkbox, rating, ...): its key inside
 * the block's elements object, its label, and the optional icon, value and placeholder.
 */
data class Element(
    val elementKey: String,
    val label: String?,
    val icon: String? = null,
    val value: String? = null,
    val placeholder: String? = null
) {
    /** The comparators and components read the element's key as its index. */
    val index: String? get() = elementKey
}

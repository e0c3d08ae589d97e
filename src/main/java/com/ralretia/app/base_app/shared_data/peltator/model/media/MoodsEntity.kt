/*
 * Describes a mood with texts, identifiers, a preview asset, and per-state name colors and
 * background gradients.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity

/**
 * Every property is nullable, so any of them may be absent.
 */
data class MoodsEntity (
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val code: String?,
    val moodId: String?,
    val nameUnselectedColor: String?,
    val nameSelectedColor: String?,
    val backgroundUnselectedGradient: GradientColorsEntity?,
    val backgroundSelectedGradient: GradientColorsEntity?,
    val preview: AssetEntity?
)

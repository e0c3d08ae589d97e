/*
 * Pairs a start color string with an end color string, and neither may be null.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class GradientColorsEntity(val startColor: String, val endColor: String)

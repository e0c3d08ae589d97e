/*
 * Holds an optional list of mood entries, where a null list differs from an empty one.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class ControlsConfigurationEntity(val moods: List<MoodsEntity>?)

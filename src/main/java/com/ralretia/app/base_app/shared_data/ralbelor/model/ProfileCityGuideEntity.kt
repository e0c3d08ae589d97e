/*
 * Wraps a single non-null key string; equality compares that key alone.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileCityGuideEntity(
    val key: String
)

/*
 * Carries one non-null power flag that every instance must supply.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class PowerRequestEntity (
    val power: Boolean
)

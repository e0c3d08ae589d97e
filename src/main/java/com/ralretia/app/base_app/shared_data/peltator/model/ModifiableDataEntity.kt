/*
 * Four nullable flags, so a null value stays distinct from false.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class ModifiableDataEntity(
    val breakfast: Boolean?,
    val dates: Boolean?,
    val guests: Boolean?,
    val services: Boolean?
)

/*
 * Wraps one required ModifiableDataEntity under the field name modifiable.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class CheckModificationsResponseEntity(
    val modifiable: ModifiableDataEntity
)

/*
 * Wraps one non-null source identifier that must be given on construction.
 */
package com.ralretia.app.base_app.shared_data.peltator.model.media

data class SourceRequestEntity(
    val sourceId: String
)

/*
 * Holds an error's optional message and trace identifier; either may be null.
 */
package com.ralretia.app.data.error.model

data class RalbelorErrorEntity(
    val message: String?,
    val traceIdentifier: String?,
)

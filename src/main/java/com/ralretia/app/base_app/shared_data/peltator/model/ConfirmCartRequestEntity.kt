/*
 * Request body for confirming a cart; waitForResult is true unless set otherwise.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class ConfirmCartRequestEntity(
    val waitForResult: Boolean = true
)

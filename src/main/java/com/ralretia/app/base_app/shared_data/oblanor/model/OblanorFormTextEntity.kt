/*
 * Five required strings: three button labels, plus last-page header and title text.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormTextEntity(
    val btnOpenText: String,
    val btnSubmitText: String,
    val btnLastBackText: String,
    val lastPageHeaderText: String,
    val lastPageTitle: String
)

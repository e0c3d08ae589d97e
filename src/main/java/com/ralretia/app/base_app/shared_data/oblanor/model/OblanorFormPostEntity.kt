/*
 * Form submission body with token, survey id and answers; survey and followup default false, and
 * domain has a fixed default.
 */
package com.ralretia.app.base_app.shared_data.oblanor.model

data class OblanorFormPostEntity(
    val survey: Boolean = false,
    val followup: Boolean = false,
    val token: String,
    val surveyid: Int,
    val domain: String = "app.oblanor.example",
    val data: List<OblanorFormPostDataEntity>
)

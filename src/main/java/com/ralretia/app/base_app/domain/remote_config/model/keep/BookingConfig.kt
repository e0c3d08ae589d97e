/*
 * Data carrier holding the popular hotels list as one immutable value.
 */
package com.ralretia.app.base_app.domain.remote_config.model.keep

data class BookingConfig(
	val popularHotels: List<String>
)

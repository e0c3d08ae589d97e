/*
 * Request body naming a service; dates is an empty list when not passed.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationServiceRequestBodyEntity(val serviceId: String, val dates: List<ReservationServiceRequestBodyDatesEntity> = emptyList())

/*
 * One service date in a request body, with a list of amounts for that date.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationServiceRequestBodyDatesEntity(val serviceDate: String, val amount: List<ReservationServiceRequestBodyAmountEntity>)

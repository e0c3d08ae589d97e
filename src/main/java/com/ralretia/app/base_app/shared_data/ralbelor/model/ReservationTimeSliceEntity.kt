/*
 * Lists services included in a time slice; the list may be null, not only empty.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationTimeSliceEntity(val includedServices: List<ReservationTimeSliceServiceEntity>?)

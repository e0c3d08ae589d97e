/*
 * Describes a service by id and code, with pricing unit and default gross price.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationServiceInfoEntity(val id : String, val code : String,val pricingUnit : String, val defaultGrossPrice : ReservationServicePriceEntity)

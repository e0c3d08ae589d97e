package com.ralretia.app.base_app.shared_data.ralbelor.model

/*
{"serviceId": "string",
"dates": [
  {"serviceDate": "2023-01-01",
    "amount": [
  {
  "amount": 0,
  "currency": "EUR"}
  ]}
  ]}
 */

data class ReservationServiceRequestBodyAmountEntity(val amount: Int, val currency: String)

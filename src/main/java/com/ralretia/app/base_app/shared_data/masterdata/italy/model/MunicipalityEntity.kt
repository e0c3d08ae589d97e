/*
 * Municipality record whose five fields are all nullable String values.
 */
package com.ralretia.app.base_app.shared_data.masterdata.italy.model

data class MunicipalityEntity(
    val Codice: String?,
    val Descrizione: String?,
    val Provincia: String?,
    val DataFineVal: String?,
    val ProvinceFullName: String?
)

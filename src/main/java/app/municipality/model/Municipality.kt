/*
 * Pairs a municipality's code, name and display name with its province's code and name.
 */
package app.municipality.model

data class Municipality(
    val municipalityCode: String,
    val municipalityName: String,
    val municipalityDisplayName: String,
    val provinceCode: String,
    val provinceName: String
)

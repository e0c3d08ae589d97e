/*
 * Immutable value holder: four new total amounts, three difference amounts and one currency code,
 * with data-class equality and copy.
 */
package app.modifications

data class CalculatedModifications(
    val newTotalGrossAmount: Double,
    val newTotalGrossAmountExcl: Double,
    val newTotalTaxAmount: Double,
    val newTotalNetAmount: Double,
    val differenceTotalGrossAmount: Double,
    val differenceTotalTaxAmount: Double,
    val differenceTotalNetAmount: Double,
    val currencyCode: String
) {

}

package app.checkin.passportdata

import app.seltazo.ScanPassportInput
import app.ui.extensions.keyWithMaxValue

class PassportDataMerger {

    companion object

    /**
     * merge list of passport data and get the value with the most occurrences
     * @return null when there are less then 3 passport data
     */
    fun merge(
        passportDataList: List<ScanPassportInput>
    ): ScanPassportInput? {
        // Fewer than three scans return null, so each field's majority vote always draws on at
        // least three values.
        if (passportDataList.size < 3) {
            return null
        }
        // Each field is voted on separately, so the merged result can combine values taken from
        // different scans.
        val documentNumber = passportDataList.map { it.documentNumber }.keyWithMaxValue()
        val dateOfExpiry = passportDataList.map { it.dateOfExpiry }.keyWithMaxValue()
        val dateOfBirth = passportDataList.map { it.dateOfBirth }.keyWithMaxValue()
        return ScanPassportInput(documentNumber = documentNumber, dateOfExpiry = dateOfExpiry, dateOfBirth = dateOfBirth)
    }
}

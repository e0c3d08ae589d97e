/*
 * Turns four stored Checkin text keys into a Checkin that holds the resolved strings.
 */
package nfcdialog

import app.async.DataSourceLoader

// Resolves each text key through the given source.
data class CheckinNfcTextAsync(
    private val enableNfcTitle: String,
    private val enableNfcDescription: String,
    private val enableNfcYes: String,
    private val enableNfcNo: String
) :
    DataSourceLoader<NfcDialogText.Checkin> {
    override suspend fun fetch(source: suspend (String) -> String): NfcDialogText.Checkin {
        // Calls source once per key, one after another, starting with the title and ending with
        // the no-button text.
        return NfcDialogText.Checkin(
            source(enableNfcTitle),
            source(enableNfcDescription),
            source(enableNfcYes),
            source(enableNfcNo)
        )
    }

}

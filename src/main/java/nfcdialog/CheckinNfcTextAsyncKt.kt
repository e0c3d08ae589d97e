/*
 * Wraps a Checkin's current field values, used as keys, in a loader that resolves them.
 */
package nfcdialog

import app.async.DataSourceLoader

fun NfcDialogText.Checkin.toAsync(): DataSourceLoader<NfcDialogText.Checkin> {
    return CheckinNfcTextAsync(
        enableNfcTitle,
        enableNfcDescription,
        enableNfcYes,
        enableNfcNo
    )
}

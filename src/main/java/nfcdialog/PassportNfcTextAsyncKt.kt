/*
 * Wraps a Passport's current field values, used as keys, in a loader that resolves them.
 */
package nfcdialog

import app.async.DataSourceLoader

fun NfcDialogText.Passport.toAsync(): DataSourceLoader<NfcDialogText.Passport> {
    return PassportNfcTextAsync(
        enableNfcTitle,
        enableNfcDescription,
        enableNfcYes,
        enableNfcNo
    )
}

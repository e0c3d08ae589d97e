package app.nfc3

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter

/**
 * Sends the NFC tags found while [enable]d to the given activity's onNewIntent, so a screen that
 * reads a tag gets it before any other app. A device without NFC has no adapter: nothing happens.
 */
class NfcForegroundDispatcher(private val nfcAdapter: NfcAdapter?) {

    fun enable(activity: Activity) {
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE)
        nfcAdapter?.enableForegroundDispatch(activity, pendingIntent, null, null)
    }

    fun disable(activity: Activity) {
        nfcAdapter?.disableForegroundDispatch(activity)
    }
}

/*
 * Checks whether the device declares NFC host card emulation through the supplied PackageManager.
 */
package device.hardware

import android.content.pm.PackageManager

class NfcHceChecker(private val packageManager: PackageManager) {

    fun supportsHce(): Boolean {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)
    }
}

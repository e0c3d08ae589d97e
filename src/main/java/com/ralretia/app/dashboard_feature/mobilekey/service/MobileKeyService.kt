/*
 * Answers NFC card-emulation commands. An exact match of the expected select command gets the
 * stored token as bytes plus the success suffix, and an unlock is logged. Anything else gets the
 * failure bytes and opens an error screen. The token store and analytics come lazily from an
 * account component built on this service.
 */
package com.ralretia.app.dashboard_feature.mobilekey.service

import account.AccountComponent
import app.account.di.AccountModule
import app.mobilekey.analytics.MobileKeyUnlockAnalytics
import android.content.Intent
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import app.logger.Logger as AppLogger
import passport.session.PassportSession

class MobileKeyService : HostApduService() {

    companion object {}

    private val component by lazy {
        AccountComponent.builder().accountModule(AccountModule(this)).build()
    }
    private val cardStore: PassportSession by lazy { component.repository }
    private val keyUseCase: MobileKeyUnlockAnalytics by lazy { component.unlockAnalytics }

    /**
     * Header bytes, then a two-digit length, then the data; 5 formats as "05", matching the five
     * bytes in "A000000827".
     */
    private val selectApdu: ByteArray = run {
        // ISO/IEC 7816-4
        val selectApdu = "00A40400" +
            String.format("%02X", 5) +
            "A000000827"
        hexToBytes(selectApdu)
    }
    private val failureResponse = hexToBytes("0000")
    private val successResponse = hexToBytes("9000")

    override fun processCommandApdu(command: ByteArray?, extras: Bundle?): ByteArray {
        // A null command returns failure without opening the error screen.
        if (command == null) {
            return failureResponse
        }

        // This is a byte-for-byte match, so any extra trailing byte makes the command fall through
        // to failure.
        if (command.contentEquals(selectApdu)) {
            val key = buildKeyResponse()
            if (key != null) {
                keyUseCase.trackUnlock()
                return key
            }
        }

        val failureResponse = failureResponse
        startErrorActivity()
        return failureResponse
    }

    override fun onDeactivated(reason: Int) {
        // nothing in particular to do here
    }

    private fun buildKeyResponse(): ByteArray? {
        return cardStore.getToken()
            ?.let { keyToBytes(it) }
            ?.plus(successResponse)
    }

    /**
     * Parses the token as a decimal Long and pads its hex to whole bytes: "4095" gives "fff", then
     * "0fff", then bytes 0x0F 0xFF.
     */
    private fun keyToBytes(key: String): ByteArray {
        var hex = java.lang.Long.toHexString(key.toLong())
        if (hex.length % 2 == 1) {
            hex = "0$hex"
        }
        return hexToBytes(hex)
    }

    private fun hexToBytes(data: String): ByteArray {
        val length = data.length
        require(length % 2 == 0) { "Hex string must have even number of characters" }
        val out = ByteArray(length / 2)
        var i = 0
        while (i < length) {
            // The high nibble is shifted left four and the low nibble added: "90" gives 9*16+0 =
            // 144, stored as byte -112.
            out[i / 2] = ((Character.digit(data[i], 16) shl 4) +
                Character.digit(data[i + 1], 16)).toByte()
            i += 2
        }
        return out
    }

    private fun startErrorActivity() {
        try {
            val intent = Intent()
            intent.setClassName(
                this,
                "com.ralretia.app.dashboard_feature.mobilekey.MobileKeyErrorActivity"
            )
            // A service has no activity task, so the new-task flag is needed; failures are only
            // logged so the response is still returned.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (t: Exception) {
            AppLogger.d(t)
        }
    }
}

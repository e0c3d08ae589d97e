package com.ralretia.app.dashboard_feature.main

import android.nfc.tech.IsoDep
import android.os.Bundle
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import net.sf.scuba.data.Gender
import net.sf.scuba.smartcards.CommandAPDU
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.MRZInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

/**
 * A passport's chip (ICAO 9303 eMRTD) that is held to the phone: a plain stand-in for the device. It holds
 * one data group, DG1 (the machine-readable zone of [number], [birth], [expiry] (yyMMdd) and the name), and
 * answers ISO 7816-4 commands as a chip with Basic Access Control does: its files open only after BAC,
 * whose keys come from the zone's number and dates, and then each command and answer is wrapped in secure
 * messaging (3DES, ISO 9797-1 retail MAC). Other files (PACE's EF.CardAccess, DG11, DG12) are not on it.
 */
class PassportChip(number: String, birth: String, expiry: String, surname: String, givenNames: String) {
    private val dg1 = DG1File(MRZInfo("P<", "ITA", surname, givenNames, number, "ITA", birth, Gender.FEMALE, expiry, "")).encoded
    private val onChip = setOf(0x011E, 0x0101)
    private val files = mapOf(0x0101 to dg1)
    private val seed = sha1(listOf(number.padEnd(9, '<'), birth, expiry).joinToString("") { it + checkDigit(it) }.toByteArray()).copyOf(16)
    private var challenge: ByteArray? = null
    private var encKey: ByteArray? = null
    private var macKey: ByteArray? = null
    private var ssc = 0L
    /** The file selected (its id): EF.COM (011E) and DG1 (0101) are on the chip, behind BAC. */
    private var selected: Int? = null

    /** The answer to one command APDU, as the chip sends it back over ISO-DEP. */
    fun transceive(bytes: ByteArray): ByteArray {
        val command = CommandAPDU(bytes)
        if (command.cla and 0x0C != 0x0C) return plain(command)
        val enc = encKey ?: return sw(0x6882)
        val mac = macKey!!
        // Secure messaging: DO'87' (the encrypted data), DO'97' (Le), DO'8E' (the MAC over the header and both).
        val objects = tlvs(command.data)
        val header = pad(byteArrayOf(command.cla.toByte(), command.ins.toByte(), command.p1.toByte(), command.p2.toByte()))
        ssc++
        val macced = header + objects.filter { it.first != 0x8E }.flatMap { listOf(byteArrayOf(it.first.toByte(), it.second.size.toByte()), it.second) }.fold(ByteArray(0), ByteArray::plus)
        if (!retailMac(mac, pad(counter() + macced)).contentEquals(objects.firstOrNull { it.first == 0x8E }?.second)) {
            encKey = null
            return sw(0x6988)
        }
        val data = objects.firstOrNull { it.first == 0x87 }?.second?.let { unpad(des3(Cipher.DECRYPT_MODE, enc, it.copyOfRange(1, it.size))) } ?: ByteArray(0)
        val le = objects.firstOrNull { it.first == 0x97 }?.second?.fold(0) { n, b -> n shl 8 or (b.toInt() and 0xFF) }?.let { if (it == 0) 256 else it } ?: 0
        val answer = answer(command.ins, command.p1, command.p2, data, le, open = true)
        val body = answer.copyOf(answer.size - 2)
        val do87 = if (body.isEmpty()) ByteArray(0) else des3(Cipher.ENCRYPT_MODE, enc, pad(body)).let { byteArrayOf(0x87.toByte(), (it.size + 1).toByte(), 1) + it }
        val do99 = byteArrayOf(0x99.toByte(), 2) + answer.copyOfRange(answer.size - 2, answer.size)
        ssc++
        return do87 + do99 + byteArrayOf(0x8E.toByte(), 8) + retailMac(mac, pad(counter() + do87 + do99)) + sw(0x9000)
    }

    /** A command without secure messaging: selecting, and BAC's challenge and mutual authentication. */
    private fun plain(command: CommandAPDU): ByteArray = when (command.ins) {
        0x84 -> SecureRandom().generateSeed(8).also { challenge = it } + sw(0x9000)
        0x82 -> authenticate(command.data)
        else -> answer(command.ins, command.p1, command.p2, command.data, command.ne, open = false)
    }

    /** BAC's mutual authentication: the reader's cryptogram under the document's keys, then the session keys and counter. */
    private fun authenticate(data: ByteArray): ByteArray {
        val docEnc = derive(seed, 1)
        val docMac = derive(seed, 2)
        val cryptogram = data.copyOf(32)
        val ours = challenge
        challenge = null
        if (data.size != 40 || ours == null || !retailMac(docMac, pad(cryptogram)).contentEquals(data.copyOfRange(32, 40))) return sw(0x6300)
        val plain = des3(Cipher.DECRYPT_MODE, docEnc, cryptogram)
        if (!plain.copyOfRange(8, 16).contentEquals(ours)) return sw(0x6300)
        val readerRandom = plain.copyOf(8)
        val keyIc = SecureRandom().generateSeed(16)
        val reply = des3(Cipher.ENCRYPT_MODE, docEnc, ours + readerRandom + keyIc)
        val sessionSeed = ByteArray(16) { (plain[16 + it].toInt() xor keyIc[it].toInt()).toByte() }
        encKey = derive(sessionSeed, 1)
        macKey = derive(sessionSeed, 2)
        ssc = (ours.copyOfRange(4, 8) + readerRandom.copyOfRange(4, 8)).fold(0L) { n, b -> n shl 8 or (b.toLong() and 0xFF) }
        return reply + retailMac(docMac, pad(reply)) + sw(0x9000)
    }

    /**
     * SELECT (the applet, or a file by its id) and READ BINARY (a file by its short id, or the selected file
     * at an offset); a file is read only once BAC has [open]ed the chip.
     */
    private fun answer(ins: Int, p1: Int, p2: Int, data: ByteArray, le: Int, open: Boolean): ByteArray = when (ins) {
        0xA4 -> when {
            p1 == 0x04 -> sw(0x9000).also { selected = null }
            data.size == 2 -> ((data[0].toInt() and 0xFF) shl 8 or (data[1].toInt() and 0xFF)).takeIf { it in onChip }.also { selected = it }
                ?.let { sw(0x9000) } ?: sw(0x6A82)
            else -> sw(0x6A82)
        }
        0xB0 -> {
            if (p1 and 0x80 != 0) selected = (0x0100 or (p1 and 0x1F)).takeIf { it in onChip }
            val offset = if (p1 and 0x80 != 0) p2 else p1 shl 8 or p2
            val content = selected?.let { if (open) files[it] else null }
            when {
                selected == null -> sw(0x6A82)
                content == null -> sw(if (open) 0x6A82 else 0x6982)
                offset > content.size -> sw(0x6B00)
                else -> content.copyOfRange(offset, minOf(content.size, offset + le)) + sw(0x9000)
            }
        }
        else -> sw(0x6D00)
    }

    private fun counter() = ByteArray(8) { (ssc shr (56 - 8 * it)).toByte() }

    private fun tlvs(data: ByteArray): List<Pair<Int, ByteArray>> {
        val found = mutableListOf<Pair<Int, ByteArray>>()
        var at = 0
        while (at < data.size) {
            val tag = data[at].toInt() and 0xFF
            var length = data[at + 1].toInt() and 0xFF
            var start = at + 2
            if (length > 0x80) {
                val count = length and 0x7F
                length = (0 until count).fold(0) { n, i -> n shl 8 or (data[start + i].toInt() and 0xFF) }
                start += count
            }
            found += tag to data.copyOfRange(start, start + length)
            at = start + length
        }
        return found
    }

    companion object {
        /** The passport that the person holds to the phone now, if any. */
        var held: PassportChip? = null

        /** The tag that the system hands the app for a passport held to it: ISO-DEP over NFC-A. */
        fun tag(): android.nfc.Tag {
            val nfcA = Bundle().apply { putShort("sak", 0x20); putByteArray("atqa", byteArrayOf(0x08, 0)) }
            val isoDep = Bundle().apply { putByteArray("histbytes", ByteArray(0)) }
            val mock = android.nfc.Tag::class.java.methods.first { it.name == "createMockTag" }
            return mock.invoke(null, *listOf(byteArrayOf(8, 1, 2, 3), intArrayOf(1, 3), arrayOf(nfcA, isoDep), 0L).take(mock.parameterCount).toTypedArray()) as android.nfc.Tag
        }

        private fun sw(word: Int) = byteArrayOf((word shr 8).toByte(), word.toByte())
        private fun sha1(data: ByteArray) = MessageDigest.getInstance("SHA-1").digest(data)
        private fun derive(seed: ByteArray, counter: Int) = sha1(seed + byteArrayOf(0, 0, 0, counter.toByte())).copyOf(16)
        private fun pad(data: ByteArray) = (data + 0x80.toByte()).let { it + ByteArray((8 - it.size % 8) % 8) }
        private fun unpad(data: ByteArray) = data.copyOf(data.indexOfLast { it == 0x80.toByte() })

        private fun des3(mode: Int, key: ByteArray, data: ByteArray): ByteArray = Cipher.getInstance("DESede/CBC/NoPadding")
            .apply { init(mode, SecretKeySpec(key + key.copyOf(8), "DESede"), IvParameterSpec(ByteArray(8))) }.doFinal(data)

        /** ISO 9797-1 MAC algorithm 3: DES-CBC under the key's first half, then its last block through the second half and back. */
        private fun retailMac(key: ByteArray, padded: ByteArray): ByteArray {
            fun des(mode: Int, half: ByteArray, data: ByteArray, chain: String) = Cipher.getInstance("DES/$chain/NoPadding").apply {
                if (chain == "CBC") init(mode, SecretKeySpec(half, "DES"), IvParameterSpec(ByteArray(8))) else init(mode, SecretKeySpec(half, "DES"))
            }.doFinal(data)
            val last = des(Cipher.ENCRYPT_MODE, key.copyOf(8), padded, "CBC").takeLast(8).toByteArray()
            return des(Cipher.ENCRYPT_MODE, key.copyOf(8), des(Cipher.DECRYPT_MODE, key.copyOfRange(8, 16), last, "ECB"), "ECB")
        }

        private fun checkDigit(field: String) = field.mapIndexed { i, c ->
            (when (c) { in '0'..'9' -> c - '0'; in 'A'..'Z' -> c - 'A' + 10; else -> 0 }) * intArrayOf(7, 3, 1)[i % 3]
        }.sum() % 10
    }
}

/** The phone's ISO-DEP connection: what it sends goes to the passport held to it ([PassportChip.held]). */
@Implements(IsoDep::class)
class ShadowPassportIsoDep : ShadowIsoDep() {
    @Implementation
    override fun transceive(data: ByteArray): ByteArray = PassportChip.held?.transceive(data) ?: throw android.nfc.TagLostException()

    @Implementation
    override fun getMaxTransceiveLength(): Int = 261
}

/*
 * Holds parsing helpers for device-parameter strings and a private routine that turns int-array
 * constants into strings. toBooleanOrNull lowercases its input, picks a branch by hash code,
 * builds that branch's expected literal through decodeString, and compares the two. decodeString
 * runs each pair of ints through sixteen XOR-mix-swap rounds, using round keys derived from keys.
 */
@file:JvmName("StringExtensionsKt")

package com.adyen.threeds2.internal.deviceinfo.parameter

import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration

import atd.cipher.CipherState

import com.adyen.threeds2.internal.deviceinfo.parameter.bluetooth.BluetoothDeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Serial
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.TransitionAnimationScale

import java.util.Locale

import kotlin.math.sign

fun String.toBooleanOrNull(): Boolean? {
    val o = this.lowercase(Locale.ROOT)
    val out = arrayOfNulls<Any>(1)
    // The hash code only chooses a candidate branch. The equality check against the built literal
    // rules out hash collisions, and any mismatch or unlisted hash gives null rather than false.
    return when (o.hashCode()) {
        48 -> {
            // Each branch passes the character count as an expression evaluated at runtime. That
            // count must not exceed twice the array's size, or the String construction in
            // decodeString fails.
            decodeString(intArrayOf(-1882073899, 797756559), -TextUtils.indexOf("", '0', 0), out)
            if (o == (out[0] as String).intern()) {
                false
            } else {
                null
            }
        }
        49 -> {
            decodeString(intArrayOf(-1703667014, -435314073), SystemClock.elapsedRealtimeNanos().sign, out)
            if (o == (out[0] as String).intern()) {
                true
            } else {
                null
            }
        }
        3569038 -> {
            decodeString(intArrayOf(946563368, -1325840760), 4 - (ViewConfiguration.getWindowTouchSlop() shr 8), out)
            if (o == (out[0] as String).intern()) {
                true
            } else {
                null
            }
        }
        97196323 -> {
            decodeString(intArrayOf(111987053, -1194783997, -1183716671, -181824272),
                5 - (ViewConfiguration.getTapTimeout() shr 16), out)
            if (o == (out[0] as String).intern()) {
                false
            } else {
                null
            }
        }
        else -> null
    }
}

/**
 * The parsed value if this is a non-negative integer, otherwise null.
 */
fun String.toPositiveIntOrNull(): Int? {
    return toIntOrNull()?.takeIf { it >= 0 }
}

// Placeholder key schedule for the string cipher
private val keys: IntArray = IntArray(18)

// Decodes `in` block by block and stores the first `count` characters as a String in out[0]
private fun decodeString(`in`: IntArray, count: Int, out: Array<Any?>) {
    val state = CipherState()
    val character = CharArray(4)
    // Every two input ints produce four chars, so the buffer holds in.size*2 chars. The input
    // needs an even length, because each step also reads in[index+1].
    val result = CharArray(`in`.size * 2)
    // Round keys are rebuilt from keys on every call through BluetoothDeviceParameter.transform,
    // and keys itself is only read.
    val roundKeys = IntArray(keys.size) { BluetoothDeviceParameter.transform(keys[it]) }
    state.index = 0
    while (state.index < `in`.size) {
        val index = state.index
        // Each int is split into its high and low 16-bit halves as chars, and the halves are then
        // rejoined into the left and right words.
        character[0] = (`in`[index] shr 16).toChar()
        character[1] = `in`[index].toChar()
        character[2] = (`in`[index + 1] shr 16).toChar()
        character[3] = `in`[index + 1].toChar()
        state.left = (character[0].code shl 16) + character[1].code
        state.right = (character[2].code shl 16) + character[3].code
        CipherState.prepareKeys(roundKeys)

        // Each round XORs the left word with that round's key, mixes it through CipherState.mix
        // and TransitionAnimationScale.round, and then swaps the halves.
        for (roundIndex in 0 until 16) {
            state.left = state.left xor roundKeys[roundIndex]
            val mixed = TransitionAnimationScale.round(state, CipherState.mix(state.left), state, state)
            state.left = state.right
            state.right = mixed
        }
        // The final halves are swapped back and XORed with round keys 16 and 17 to give the two
        // output words.
        val tempLeft = state.left
        val tempRight = state.right
        state.right = tempLeft xor roundKeys[16]
        state.left = tempRight xor roundKeys[17]

        character[0] = (state.left ushr 16).toChar()
        character[1] = state.left.toChar()
        character[2] = (state.right ushr 16).toChar()
        character[3] = state.right.toChar()
        CipherState.prepareKeys(roundKeys)
        // The writes at index*2 through index*2+3 fill the buffer without gaps only if
        // Serial.advanceIndex steps the index by two.
        val index1 = state.index
        result[index1 * 2] = character[0]
        result[index1 * 2 + 1] = character[1]
        result[index1 * 2 + 2] = character[2]
        result[index1 * 2 + 3] = character[3]
        Serial.advanceIndex(state, state)
    }
    // Only the first count chars become the string, and any trailing output chars are dropped.
    out[0] = String(result, 0, count)
}

/*
 * Encodes a bitmap as a single-line Base64 PNG string; a null bitmap, or any exception while
 * compressing or encoding, gives an empty string.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/*** Converts bitmap to base64 */
fun Bitmap?.convertToBase64(): String {
    return try {
        this?.let {
            val baos = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.PNG, 60, baos)
            val b = baos.toByteArray()
            Base64.encodeToString(b, Base64.NO_WRAP)
        } ?: ""
    } catch (e: Exception) {
        ""
    }
}

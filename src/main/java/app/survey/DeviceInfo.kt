/*
 * Supplies device details: a shared Gson, random alphanumeric strings, a user agent built from JVM
 * properties and Android build fields, and a mutable suffix.
 */
package app.survey

import android.os.Build
import com.google.gson.Gson
import java.util.Random
import kotlin.streams.asSequence

object DeviceInfo {

    val gson = Gson()

    fun randomAlphanumeric(length:Int):String{
        // Each of the length draws is an index from 0 to 35 into the 36-character alphabet, and a
        // negative length makes ints throw.
        return Random().ints(length.toLong(),0,36).asSequence().map {  "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"[it] }.joinToString("")
    }

    val userAgent
        get(): String = "${System.getProperty("java.vm.name")} / ${System.getProperty("java.vm.version")} (Android ${Build.VERSION.SDK_INT}; ${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Build.VERSION.RELEASE_OR_CODENAME  else Build.VERSION.RELEASE}; ${Build.DEVICE} / ${Build.MODEL}) Oblanor Android SDK 1.0.27"

    val vmName
        get(): String = System.getProperty("java.vm.name") as String

    var suffix = ""

}

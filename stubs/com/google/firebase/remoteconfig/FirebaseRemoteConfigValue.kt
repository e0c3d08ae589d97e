// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config is not served):
// one value kept as text and read as the asked type; an empty value reads as false or zero.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asString(): String
    fun asBoolean(): Boolean
    fun asLong(): Long
    fun asDouble(): Double

    companion object {
        internal fun of(text: String): FirebaseRemoteConfigValue = object : FirebaseRemoteConfigValue {
            override fun asString() = text

            override fun asBoolean() = when (text.trim().lowercase()) {
                "", "0", "false", "f", "no", "n", "off" -> false
                "1", "true", "t", "yes", "y", "on" -> true
                else -> throw IllegalArgumentException("[Value: $text] cannot be interpreted as a boolean.")
            }

            override fun asLong() = if (text.isBlank()) 0L else text.trim().toLongOrNull()
                ?: throw IllegalArgumentException("[Value: $text] cannot be converted to a long.")

            override fun asDouble() = if (text.isBlank()) 0.0 else text.trim().toDoubleOrNull()
                ?: throw IllegalArgumentException("[Value: $text] cannot be converted to a double.")
        }
    }
}

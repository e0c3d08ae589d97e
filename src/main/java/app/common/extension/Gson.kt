/*
 * Adds Gson helpers: a parse that returns null on any exception, and a reified generic parse.
 */
package app.common.extension

import com.google.gson.Gson

fun <T> Gson.fromJsonOrNull(json: String?, classOfT: Class<T>?): T? =
    try {
        this.fromJson(json, classOfT)
    } catch (ex: Exception) {
        null
    }

inline fun <reified T> Gson.fromJson(json: String?): T =
    this.fromJson(json, object : com.google.gson.reflect.TypeToken<T>() {}.type)

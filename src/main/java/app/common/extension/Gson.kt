package app.common.extension

import com.google.gson.Gson

fun <T> Gson.fromJsonOrNull(json: String?, classOfT: Class<T>?): T? =
    try {
        this.fromJson(json, classOfT)
    } catch (ex: Exception) {
        null
    }

/*
 * Parses a string as a JSON object, giving null on malformed input.
 */
package app.keycard.viewmodel

import org.json.JSONException
import org.json.JSONObject

fun String.toJsonObjectOrNull(): JSONObject? {
    return try { JSONObject(this) } catch (e: JSONException) { null }
}

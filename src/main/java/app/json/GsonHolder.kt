/*
 * Holds a Gson instance privately; the empty companion object lets extension members be declared
 * on GsonHolder.Companion.
 */
package app.json

import com.google.gson.Gson

class GsonHolder(
    private val gson: Gson
) {
    companion object
}

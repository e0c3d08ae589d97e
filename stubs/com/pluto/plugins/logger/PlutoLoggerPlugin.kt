// Stand-in for Pluto's logger plugin (com.plutolib.plugins:logger), which no registry here serves.
// Pluto lists the logged lines in its debug screen; this stand-in keeps them in memory.
package com.pluto.plugins.logger

import com.pluto.Plugin

class PlutoLoggerPlugin(identifier: String) : Plugin(identifier) {
    /** One logged line: priority, tag, message and the throwable, if any. */
    data class Entry(val priority: Int, val tag: String?, val message: String, val throwable: Throwable?)

    companion object {
        private val entries = ArrayList<Entry>()

        val logs: List<Entry>
            get() = synchronized(entries) { entries.toList() }

        internal fun add(entry: Entry) {
            synchronized(entries) { entries.add(entry) }
        }
    }
}

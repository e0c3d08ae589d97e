// Stand-in for the Pluto debug tool's core (com.plutolib:pluto), which no registry here serves.
// Pluto shows its plugins in an on-device debug screen; this stand-in has no screen: install()
// records the application and the plugins so that they can be looked up by id.
package com.pluto

import android.app.Application

object Pluto {
    private val installed = LinkedHashMap<String, Plugin>()

    var application: Application? = null
        private set

    fun plugin(id: String): Plugin? = installed[id]

    class Installer(private val application: Application) {
        private val plugins = ArrayList<Plugin>()

        fun addPlugin(plugin: Plugin): Installer = apply { plugins.add(plugin) }

        fun install() {
            Pluto.application = application
            plugins.forEach { Pluto.installed[it.identifier] = it }
        }
    }
}

/** A Pluto plugin, known by its identifier. */
abstract class Plugin(val identifier: String)

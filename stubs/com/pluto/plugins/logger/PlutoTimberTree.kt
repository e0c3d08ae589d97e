// Stand-in for Pluto's Timber tree (com.plutolib.plugins:logger), which no registry here serves:
// it hands every Timber log to the logger plugin's list.
package com.pluto.plugins.logger

import timber.log.Timber

class PlutoTimberTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        PlutoLoggerPlugin.add(PlutoLoggerPlugin.Entry(priority, tag, message, t))
    }
}

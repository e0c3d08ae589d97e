// Stand-in for Pluto's shared-preferences plugin (com.plutolib.plugins:preferences), which no
// registry here serves; see com.pluto.Pluto.
package com.pluto.plugins.preferences

import com.pluto.Plugin

class PlutoSharePreferencesPlugin(identifier: String) : Plugin(identifier)

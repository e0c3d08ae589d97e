// Stand-in for Pluto's network plugin (com.plutolib.plugins:network), which no registry here
// serves; see com.pluto.Pluto.
package com.pluto.plugins.network

import com.pluto.Plugin

class PlutoNetworkPlugin(identifier: String) : Plugin(identifier)

// Stand-in for Pluto's exceptions plugin (com.plutolib.plugins:exceptions), which no registry here
// serves; see com.pluto.Pluto.
package com.pluto.plugins.exceptions

import com.pluto.Plugin

class PlutoExceptionsPlugin(identifier: String) : Plugin(identifier)

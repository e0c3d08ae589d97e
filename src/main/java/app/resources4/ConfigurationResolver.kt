/*
 * Returns the Configuration already held by the given Resources, without building a new one.
 */
package app.resources4

import android.content.res.Configuration
import android.content.res.Resources

class ConfigurationResolver {
    fun resolveConfiguration(resources: Resources): Configuration {
        return resources.configuration
    }
}

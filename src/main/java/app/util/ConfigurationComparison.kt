package app.util

import com.salesforce.android.smi.core.Configuration
import kotlin.reflect.full.memberProperties

/**
 * Compares if two [Configuration]s have the same values in all their member properties.
 */
fun Configuration.areSameProperties(new: Configuration): Boolean {
    // Compares each property with equals and stops at the first mismatch; needs kotlin-reflect at
    // runtime.
    return Configuration::class.memberProperties.all {
        it.get(this) == it.get(new)
    }
}

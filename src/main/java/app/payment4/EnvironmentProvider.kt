/*
 * Supplies the Adyen checkout environment, which is always the Europe one.
 */
package app.payment4

import com.adyen.checkout.core.Environment

class EnvironmentProvider {
    fun getEnvironment(): Environment {
        return Environment.EUROPE
    }
}

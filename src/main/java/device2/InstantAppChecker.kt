/*
 * Answers the instant-app check by passing the held Application to the platform detector.
 */
package device2

import android.app.Application
import instantapp.InstantAppDetector

class InstantAppChecker(private val application: Application): app.instant2.InstantAppChecker {

    override fun isInstantApp(): Boolean {
        return InstantAppDetector.isInstantApp(application)
    }
}

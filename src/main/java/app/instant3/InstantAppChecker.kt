/*
 * Forwards the instant-app check unchanged to the other package's checker.
 */
package app.instant3

class InstantAppChecker(private val repository: app.instant2.InstantAppChecker) {
    fun isInstantApp() = repository.isInstantApp()
}

package app.instant2

/**
 * Interface for checking if the app is running as an instant app.
 */
interface InstantAppChecker {

    /**
     * Checks whether the app is currently running as an instant app.
     *
     * @return true if running as an instant app, false otherwise.
     */
    fun isInstantApp(): Boolean
}

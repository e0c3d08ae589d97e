package quadatra

/**
 * The booking import's success screen and its buttons.
 */
interface QuadaTraTracking {
    fun trackImportSuccess()
    fun trackNotificationsEnable()
    fun trackDetailsView()
    fun trackNotificationsDisable()
    fun trackDone()
    fun trackCheckin()
}

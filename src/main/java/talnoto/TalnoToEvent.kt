package talnoto

/**
 * Events to represent the triggers of each item.
 */
sealed class TalnoToEvent() {

    /**
     * On press, activate the mood
     *
     * @param code the code of this mood to activate
     * @param nevayaCloudId the id of the nevaya they belong to
     */
    data class ActivateMood(val code: String, val nevayaCloudId: String) :
        TalnoToEvent()

    /**
     * On press, deactivate the mood
     *
     * @param code the code of this mood to deactivate
     * @param nevayaCloudId the id of the nevaya they belong to
     */
    data class DeactivateMood(val code: String, val nevayaCloudId: String) :
        TalnoToEvent()

    /**
     * On press, display the info data
     */
    data object OpenInfo : TalnoToEvent()
}

/*
 * Holds a landing screen's four text keys and builds a HousekeepingLandingText by passing each key
 * through a caller-supplied lookup, in declaration order.
 */
package housekeeping.landing.text

import app.async.DataSourceLoader

// Resolves each text key through the given source to build a HousekeepingLandingText.
data class AsyncHousekeepingLandingText(
    val title: String,
    val description: String,
    val learnMore: String,
    val continueCTAText: String,
) : DataSourceLoader<HousekeepingLandingText> {

    /**
     * The lookups suspend one after another and never run concurrently.
     */
    override suspend fun fetch(source: suspend (String) -> String): HousekeepingLandingText =
        HousekeepingLandingText(
            title = source(title),
            description = source(description),
            learnMore = source(learnMore),
            continueCTAText = source(continueCTAText),
        )

    /**
     * Prints a fixed prefix instead of the class name, followed by the four keys.
     */
    override fun toString(): String =
        "Generated_comcitizenmapppresentationuihousekeeping_dailylandinglsHousekeepingLandingText(title=" + title +
            ", description=" + description + ", learnMore=" + learnMore + ", continueCTAText=" + continueCTAText + ")"
}
